package unnamed;

import android.content.Context;

import java.io.Serializable;

/**
 * Base type for editable effects. Equality is by concrete class plus identity, so two effects of
 * one class with the same identity are interchangeable in collections.
 */
public abstract class Effect implements Serializable {

    public final int typeId;
    public final int order;
    public final int identity;

    /**
     * Parameter order is (typeId, identity, order), which is not the order of the fields.
     */
    protected Effect(int typeId, int identity, int order) {
        this.typeId = typeId;
        this.order = order;
        this.identity = identity;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof Effect
                && getClass().equals(object.getClass())
                    && ((Effect) object).identity == identity;
    }

    @Override
    public int hashCode() {
        // Matches equals, since equal effects always share identity.
        return identity;
    }

    public abstract void updateFrom(MediaInfo settings);

    public abstract void applyTo(Context ctx, EffectCallback callback);

    public abstract boolean isStackable();

    public abstract String describe();

    public abstract void setupFrom(MediaInfo settings);
}
