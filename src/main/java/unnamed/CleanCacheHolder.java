package unnamed;

import app.settings.AppSettingsOpener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What a settings-screen lambda captures: the cleaner that runs it and the continuation to the
 * next app.
 */
public final class CleanCacheHolder {

    public final AppSettingsOpener opener;
    public final Function0<Unit> onComplete;

    public CleanCacheHolder(AppSettingsOpener opener, Function0<Unit> onComplete) {
        this.opener = opener;
        this.onComplete = onComplete;
    }

}
