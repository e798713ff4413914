package unnamed;

import app.settings.AppSettingsOpener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What a settings-screen lambda captures: the cleaner that runs it and the continuation to the
 * next app.
 */
public final class CleanCacheHolder {

    public final AppSettingsOpener this$0;
    public final Function0<Unit> val$f;

    public CleanCacheHolder(AppSettingsOpener this$0, Function0<Unit> val$f) {
        this.this$0 = this$0;
        this.val$f = val$f;
    }

}
