/*
 * Effect whose tools supply argument arrays and report whether they are timed.
 */
package unnamed;

public abstract class SizedEffect extends Effect {

    protected SizedEffect(int layoutId, int iconId, int nameId) {
        super(layoutId, iconId, nameId);
    }

    public abstract String[] getArgs();

    public abstract boolean isTimed();

}
