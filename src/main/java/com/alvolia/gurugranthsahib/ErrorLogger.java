/*
 * Prints a class name, a method name and a stack trace to standard output. logError stores all
 * three in fields and prints them at once; printError reads those fields, so it reports the last
 * logged error.
 */
package com.alvolia.gurugranthsahib;

public class ErrorLogger {

    private String className;
    private String methodName;
    private Exception exception;

    public void printError() {
        System.out.println("Exception Class: " + className);
        System.out.println("Exception Method: " + methodName);
        exception.printStackTrace();
    }

    public void logError(String cls, String method, Exception ex) {
        this.className = cls;
        this.methodName = method;
        this.exception = ex;
        printError();
    }
}
