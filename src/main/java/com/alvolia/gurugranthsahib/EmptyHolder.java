/*
 * Declares an empty package-private class with no members.
 */
package com.alvolia.gurugranthsahib;

class EmptyHolder {
}
