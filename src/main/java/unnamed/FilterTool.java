/*
 * Base for effects that add a filter string; wrapFilter turns "x" into "[in] x null [out]".
 */
package unnamed;

public abstract class FilterTool extends Effect {
    abstract public String getArgs();
    protected FilterTool(int layoutId, int iconId, int nameId) {
        super(layoutId, iconId, nameId);
    }

    public static String wrapFilter(String filter) {
        return "[in] " + filter + " null [out]";
    }
}
