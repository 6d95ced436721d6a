/*
 * Holds fourteen groups of int resource identifiers as public constant arrays; the class has no
 * behavior.
 */
package app.resources;

public final class ResourceIds {
    /**
     * Within every array of two or more values the entries run in ascending order.
     */
    public static final int[] idGroupA = {2130903077, 2130903508};

    public static final int[] idGroupB = {2130903167, 2130903292, 2130903326, 2130903485, 2130903503, 2130903956};

    public static final int[] idGroupC = {2130903816};

    public static final int[] idGroupD = {2130903232};

    public static final int[] idGroupE = {2130904016};

    public static final int[] idGroupF = {2130903176, 2130903480, 2130903482, 2130903489, 2130903537};

    public static final int[] idGroupG = {2130903734, 2130903735, 2130903739};

    public static final int[] idGroupH = {2130903327, 2130903478};

    public static final int[] idGroupI = {2130903505};

    public static final int[] idGroupJ = {2130903111, 2130903479, 2130904008};

    public static final int[] idGroupK = {2130903109, 2130903813};

    public static final int[] idGroupL = {2130903487, 2130904007};

    public static final int[] idGroupM = {2130903889};

    /**
     * The first value here is far below the rest, yet the array still keeps ascending order.
     */
    public static final int[] idGroupN = {16843296, 2130903415, 2130903469, 2130903504, 2130903695, 2130903703};
}
