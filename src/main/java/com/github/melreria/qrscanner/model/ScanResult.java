/*
 * Mutable holder for one scan result: scanned text, two integer ratings and a mode, with only
 * getters and setters.
 */
package com.github.melreria.qrscanner.model;

public class ScanResult {

    public static final int MODE_PLAIN = 0;
    public static final int MODE_SECURE = 1;

    private String content;
    private int score;
    private int level;
    /**
     * setMode stores any int unchecked; a new instance reads as MODE_PLAIN because int fields
     * default to 0.
     */
    private int mode;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
