package unnamed;

public abstract class FilterTool extends Effect {
    abstract public String getArgs();
    protected FilterTool(int typeId, int icon, int name) {
        super(typeId, icon, name);
    }

    /**
     * Wraps a filter chain between labels: "crop" gives "[in] crop null [out]".
     */
    public static String wrapFilter(String filter) {
        return "[in] " + filter + " null [out]";
    }
}
