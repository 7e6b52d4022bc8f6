/*
 * Injects a Preference, looked up by key from the current PreferenceActivity, into one annotated
 * field. injectMembers only records the target and passes this injector to scope.a. The lookup and
 * assignment happen in injectPreference, which needs injectMembers to have set the target first,
 * and needs the context provider to yield a PreferenceActivity.
 */
package unnamed;

import android.content.Context;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.google.inject.MembersInjector;
import com.google.inject.Provider;
import com.google.inject.internal.Nullable;
import com.google.inject.internal.Preconditions;

import java.lang.reflect.Field;

import roboguice.inject.ContextScope;
import roboguice.inject.InjectPreference;

public class PreferenceFieldInjector<T> implements MembersInjector<T> {
    protected Field field;
    protected T target;
    protected InjectPreference annotation;
    protected Provider<Context> contextProvider;
    protected ContextScope scope;

    public PreferenceFieldInjector(
            Field field,
            Provider<Context> contextProvider,
            InjectPreference annotation,
            ContextScope scope) {
        this.field = field;
        this.annotation = annotation;
        this.contextProvider = contextProvider;
        this.scope = scope;
    }

    public void injectMembers(T t) {
        target = t;
        scope.a(this);
    }

    public void injectPreference() {
        // Fails at once if injectPreference runs before injectMembers has stored a target.
        Preconditions.checkNotNull(target);

        Preference value = null;
        try {
            // If the current context is not a PreferenceActivity, the cast throws
            // ClassCastException, and no handler here catches it.
            value = ((PreferenceActivity) contextProvider.get())
                    .findPreference(annotation.a());
            // A missing preference is allowed only on fields marked @Nullable; otherwise this
            // throws, naming the declaring class and the field.
            if ((value == null) && (field.getAnnotation(
                    Nullable.class) == null)) {
                throw new NullPointerException(
                        String.format(
                                "Can't inject null value into %s.%s when " +
                                    "field is not @Nullable",
                                field.getDeclaringClass(), field.getName()));
            }

            // setAccessible lets the reflective set reach private fields.
            field.setAccessible(true);
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (IllegalArgumentException e) {
            // A type mismatch is rethrown with the value's class and the field's type in the
            // message, for example a CheckBoxPreference found for a field of another Preference
            // type.
            throw new IllegalArgumentException(
                    String.format(
                            "Can't assign %s value %s to %s field %s",
                            value != null ? value.getClass() : "(null)", value,
                            field.getType(), field.getName()));
        }
    }
}
