package com.bl.aisphhcz.utils;

/**
 * 几何计算 for drawing arrows.
 */
public class MathHelper {

    /**
     * Direction in degrees of the vector from (x1, y1) to (x2, y2): 0 points right, 90 down (the
     * screen's y axis grows downwards).
     */
    public static double getDegree(float x1, float y1, float x2, float y2) {
        return Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    /**
     * The side next to the angle of a right triangle with hypotenuse length: the x part of a
     * vector of that length in that direction.
     */
    public static double getRightSideFromDegree(double degree, double length) {
        return length * Math.cos(Math.toRadians(degree));
    }

    /**
     * The side facing the angle: the y part of a vector of that length in that direction.
     */
    public static double getLeftSideFromDegree(double degree, double length) {
        return length * Math.sin(Math.toRadians(degree));
    }
}
