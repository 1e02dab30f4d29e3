/*
 * Maps each bound property name to a fixed int id: _all is 0, and the other seventy-one names are
 * numbered 1 to 71 in the order of their character codes, so capitals sort before lowercase
 * letters.
 */
package com.jaldelor.idrp;

public class BR {
  /**
   * _all sits apart from the sorted names at 0; every other id is one more than the constant
   * before it, with no gaps or repeats.
   */
  public static final int _all = 0;

  public static final int abs = 1;

  public static final int address = 2;

  public static final int authorInfo = 3;

  public static final int authorJob = 4;

  public static final int authorName = 5;

  public static final int authorUnit = 6;

  public static final int birthday = 7;

  public static final int bookName = 8;

  public static final int category = 9;

  public static final int categoryName = 10;

  public static final int collect = 11;

  public static final int conferenceName = 12;

  public static final int content = 13;

  public static final int contract = 14;

  public static final int coverImageUrl = 15;

  public static final int credit = 16;

  public static final int data = 17;

  public static final int depart = 18;

  public static final int department = 19;

  public static final int discussCount = 20;

  public static final int email = 21;

  public static final int endTime = 22;

  public static final int examId = 23;

  public static final int extendInfo = 24;

  public static final int fileName = 25;

  public static final int filePath = 26;

  public static final int fileTime = 27;

  public static final int finishExam = 28;

  public static final int finishTask = 29;

  public static final int flag = 30;

  public static final int follow = 31;

  public static final int followCount = 32;

  public static final int fragmentManager = 33;

  public static final int gender = 34;

  public static final int hasImg = 35;

  public static final int hasMore = 36;

  public static final int hasMoreIntroduce = 37;

  public static final int hospital = 38;

  /**
   * iModel comes before iconPath because uppercase M has a lower character code than lowercase c;
   * keeping the sequence in that ordering means a new name shifts the ids of every name after it.
   */
  public static final int iModel = 39;

  public static final int iconPath = 40;

  public static final int iconUrl = 41;

  public static final int imagePath = 42;

  public static final int introduce = 43;

  public static final int issue = 44;

  public static final int item = 45;

  public static final int jobPosition = 46;

  public static final int menu = 47;

  public static final int model = 48;

  public static final int nickName = 49;

  public static final int official = 50;

  public static final int order = 51;

  public static final int phone = 52;

  public static final int position = 53;

  public static final int praise = 54;

  public static final int price = 55;

  public static final int register = 56;

  public static final int score = 57;

  public static final int sectionoffice = 58;

  public static final int speakerInfo = 59;

  public static final int speakerJob = 60;

  public static final int speakerName = 61;

  public static final int speakerNote = 62;

  public static final int speakerUnit = 63;

  public static final int sponsor = 64;

  public static final int startTime = 65;

  public static final int sup = 66;

  public static final int title = 67;

  public static final int unit = 68;

  public static final int userName = 69;

  public static final int videoFile = 70;

  /**
   * All fields are compile-time int constants, so Java copies their values into any class that
   * reads them; a changed id takes effect there only after that class is recompiled too.
   */
  public static final int videoPath = 71;
}
