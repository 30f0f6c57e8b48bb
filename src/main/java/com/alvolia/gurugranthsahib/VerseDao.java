/*
 * Declares the single query that loads every verse on one page.
 */
package com.alvolia.gurugranthsahib;

import java.util.List;

public interface VerseDao {
  public List<Verse>findByPage(int pageNo);

}
