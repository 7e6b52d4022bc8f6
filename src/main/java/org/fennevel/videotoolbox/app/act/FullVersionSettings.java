/*
 * Full-version settings screen that uses Settings unchanged.
 */
package org.fennevel.videotoolbox.app.act;

import org.fennevel.videotoolbox.act.Settings;

public class FullVersionSettings extends Settings {
}
