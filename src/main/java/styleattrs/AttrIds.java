/*
 * Exposes one public static array of three int attribute ids; the class is abstract and has no
 * other members.
 */
package styleattrs;

public abstract class AttrIds {
    public static final int[] attrIds = {2130968702, 2130968788, 2130969336};
}
