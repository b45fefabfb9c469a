/*
 * Holds a category's name, display text, main color and a secondary color. The three-argument
 * constructor derives the secondary color by darkening the main one.
 */
package hk.syvano.wesharemobile.entity;

import android.graphics.Color;

public class Category {
    private String name;
    private String text;
    private int color;
    private int secondaryColor;

    public Category(String name, String text, int color, int secondaryColor) {
        this.name = name;
        this.text = text;
        this.color = color;
        this.secondaryColor = secondaryColor;
    }

    public Category(String name, String text, int color) {
        this(name, text, color, darkenColor(color));
    }

    /**
     * Converts the color to HSV, lowers the value (brightness) by 0.1 and converts it back,
     * keeping hue and saturation. The value is clamped at 0, so an input value of 0.05 gives 0
     * rather than a negative number.
     */
    private static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = Math.max(0f, hsv[2] - 0.1f);
        return Color.HSVToColor(hsv);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }
}
