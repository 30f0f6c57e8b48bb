/*
 * Holds one verse: its id, page number, verse text, English text and English meaning, each behind
 * a plain getter and setter. VerseInsertionAdapter reads these getters to bind an insert, and
 * VerseAdapter shows the text fields in a list row.
 */
package com.alvolia.gurugranthsahib;

/**
 * Row holder filled by VerseDaoImpl; field names match the column names it reads.
 */
public class Verse {
  private int id;

  private int pageno;
  private String pathText;
  private String EnglishText;
  private String EnglishMeaning;

  public String getEnglishMeaning() {
    return EnglishMeaning;
  }

  public int getId() {
    return id;
  }

  public int getPageno() {
    return pageno;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setEnglishMeaning(String englishMeaning) {
    EnglishMeaning = englishMeaning;
  }

  public String getEnglishText() {
    return EnglishText;
  }

  public void setPageno(int pageno) {
    this.pageno = pageno;
  }

  public void setEnglishText(String englishText) {
    EnglishText = englishText;
  }

  public String getPathText() {
    return pathText;
  }

  public void setPathText(String pathText) {
    this.pathText = pathText;
  }
}
