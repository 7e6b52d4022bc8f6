package unnamed;

import android.content.Context;

import java.io.Serializable;

/**
 * Base type for editable effects. Equality is by concrete class plus iconId, so two effects of
 * one class with the same iconId are interchangeable in collections.
 */
public abstract class Effect implements Serializable {

    public final int layoutId;
    public final int nameId;
    public final int iconId;

    /**
     * Parameter order is (layoutId, iconId, nameId), which is not the order of the fields.
     */
    protected Effect(int layoutId, int iconId, int nameId) {
        this.layoutId = layoutId;
        this.nameId = nameId;
        this.iconId = iconId;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof Effect
                && getClass().equals(object.getClass())
                    && ((Effect) object).iconId == iconId;
    }

    @Override
    public int hashCode() {
        // Matches equals, since equal effects always share iconId.
        return iconId;
    }

    public abstract void updateFrom(MediaInfo settings);

    public abstract void applyTo(Context ctx, EffectCallback callback);

    public abstract boolean isStackable();

    public abstract String describe();

    public abstract void setupFrom(MediaInfo settings);
}
