package unnamed;

/**
 * Effect that contributes command-line arguments and may be timed.
 */
public abstract class SizedEffect extends Effect {

    protected SizedEffect(int effectName, int effectIcon, int subtitle) {
        super(effectName, effectIcon, subtitle);
    }

    public abstract String[] getArgs();

    public abstract boolean isTimed();

}
