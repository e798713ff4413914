/*
 * Stateless helpers shared by the screens, the list and the cleaners. The launch overloads start
 * runnable objects in a caller's scope, and runEach chains per-item work that finishes
 * asynchronously. The accessibility functions read the system's enabled-services setting and walk
 * node trees to find and click targets. The remaining functions build list rows and turn sizes
 * into text.
 */
package app.maps.folder

import android.content.Context
import android.provider.Settings
import android.text.Spanned
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.Animation
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import accessibility.WaitForAccessibilityCoroutine
import android.animation.ValueAnimator
import app.animation.FloatTextUpdater
import app.cleaner.core.util.view.ext.formatNumber
import app.cleaner.core.util.view.ext.splitSize
import app.cleaner.core.util.view.ext.withListener
import app.maps.action.AnimateCleaningCoroutine
import app.maps.action.HeaderClickCoroutine
import app.maps.item.IteratorLoop
import app.maps.item.NextIterationInvoker
import clean.item.CleanItem
import clean.type.CleanSource
import clean.type.ItemKind
import clean.type.ListItemType
import error.NodeNotFoundException
import inc.brody.moderncleaner.tools.service.UtilsService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

/**
 * The helpers the screens, the list and the cleaners share; most hand on to the view extensions,
 * the accessibility classes and the iteration classes that stand beside them.
 */
object CoroutineHelper {
    /** The head's mixed state; BoostCheckBox shows null as indeterminate. */
    val INDETERMINATE: Boolean? = null
    val checkedDefault: Boolean? = true

    fun launch(scope: CoroutineScope, handler: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit) =
        scope.launch(handler, block = block)

    fun launch(scope: CoroutineScope, handler: CoroutineContext = EmptyCoroutineContext, block: HeaderClickCoroutine) =
        scope.launch(handler) { block.run() }

    /**
     * Uses async rather than launch, so the caller gets a Deferred whose await yields run's
     * result.
     */
    fun launch(scope: CoroutineScope, handler: CoroutineContext = EmptyCoroutineContext, block: AnimateCleaningCoroutine) =
        scope.async(handler) { block.run() }

    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)

    /** Calls action for each item in turn; the next one starts when action calls its callback. */
    @Suppress("UNCHECKED_CAST")
    fun <T> runEach(items: List<T>, action: (T, () -> Unit) -> Unit, onDone: () -> Unit) {
        // next is filled before the first call, and the invoker is handed the same Ref, so it can
        // reach itself once running.
        val next = Ref.ObjectRef<(() -> Unit)?>()
        // The cast lets the typed action fit IteratorLoop's Any? parameter; T is erased at run
        // time, so no check is made here.
        next.element = NextIterationInvoker(IteratorLoop(items.iterator(), action as (Any?, () -> Unit) -> Unit, onDone), next)
        next.element!!()
    }

    fun isAccessibilityServiceEnabled(context: Context): Boolean {
        // The setting is a colon-separated list of package/class entries; an unset setting reads
        // as null and counts as disabled.
        val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES) ?: return false
        // An entry matches only as packageName, a slash and the full UtilsService class name,
        // compared without regard to letter case.
        return enabled.split(':').any { it.equals("${context.packageName}/${UtilsService::class.java.name}", true) }
    }

    fun isAccessibilityEnabled(context: Context?) = context != null && isAccessibilityServiceEnabled(context)

    /** Waits up to a second for UtilsService to connect, then runs onSuccess, else onTimeout. */
    fun waitForAccessibility(onSuccess: () -> Unit, onTimeout: () -> Unit) =
        WaitForAccessibilityCoroutine(onSuccess, onTimeout).run()

    /** Depth-first search from root; throws NodeNotFoundException when no node is accepted. */
    fun findNode(root: AccessibilityNodeInfo?, searcher: (AccessibilityNodeInfo) -> Boolean): AccessibilityNodeInfo {
        if (root != null) {
            // Root is tested before its children, so a matching parent wins over matching
            // descendants; children are searched depth-first in index order.
            if (searcher(root)) return root
            for (i in 0 until root.childCount) {
                try {
                    // continue skips a null child; a child subtree without a match throws, and the
                    // catch moves on to the next child.
                    return findNode(root.getChild(i) ?: continue, searcher)
                } catch (e: NodeNotFoundException) {
                }
            }
        }
        // Reached for a null root or when no subtree matched.
        throw NodeNotFoundException()
    }

    /** Clicks the node, or its nearest clickable parent when the node itself is not clickable. */
    fun performClick(node: AccessibilityNodeInfo): Boolean {
        var target: AccessibilityNodeInfo? = node
        // Walks up to the first clickable ancestor, e.g. from a text label to the clickable row
        // that contains it.
        while (target != null && !target.isClickable) target = target.parent
        // When no node in the chain is clickable, the click goes to the original node anyway.
        return (target ?: node).performAction(AccessibilityNodeInfo.ACTION_CLICK)
    }

    fun canDrawOverlays(context: Context) = Settings.canDrawOverlays(context)

    fun showPermissionDialog(context: Context, type: CleanSource?, onAccept: () -> Unit) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Permission needed")
        builder.setMessage(
            if (type == null) "Allow the app to draw over other apps to show the cleaning progress."
            else "Turn on the app's accessibility service so it can tap the buttons in the app settings for you."
        )
        // onAccept is passed on to DialogClickListener, not called here; Cancel only dismisses the
        // dialog.
        builder.setPositiveButton("Allow", DialogClickListener(builder, context, type, onAccept))
        builder.setNegativeButton("Cancel", null)
        builder.show()
    }

    /** Head row of a junk group. */
    fun createItem(context: Context, kind: ItemKind) =
        CleanItem(name = nameOf(kind), type = kind, size = 0L, listItemType = ListItemType.HEAD)

    /** Row for a found file; an AD group passes its folder's size and path. */
    fun createItem(file: File, context: Context, kind: ItemKind, size: Long?, path: String?) =
        CleanItem(
            name = if (path != null) File(path).name else file.name,
            type = kind,
            size = size ?: file.length(),
            filePath = path ?: file.absolutePath,
            listItemType = ListItemType.SUB
        )

    /**
     * The when has no else, so adding an ItemKind fails to compile until it gets a name here.
     */
    fun nameOf(kind: ItemKind) = when (kind) {
        ItemKind.CACHE -> "Cache files"
        ItemKind.APK -> "APK files"
        ItemKind.AD -> "Ad files"
        ItemKind.FOLDER -> "Empty folders"
        ItemKind.APP -> "Apps"
    }

    fun toggleChecked(item: CleanItem) {
        // null (the mixed state) and false both become true; only true becomes false.
        item.isChecked = item.isChecked != true
    }

    fun compareLongs(a: Long, b: Long) = a.compareTo(b)

    fun formatSize(size: Long) = splitSize(size)

    fun sizeWithUnit(size: Long) = splitSize(size)

    fun formatSize(number: Float) = formatNumber(number)

    /**
     * The name is fully qualified so it calls the top-level function instead of recursing into
     * this one.
     */
    fun formatNumber(number: Number) = app.cleaner.core.util.view.ext.formatNumber(number)

    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /**
     * For example, (1, 4) gives 0.25; a zero total gives 0 instead of NaN or Infinity.
     */
    fun usageRatio(usage: Pair<Long, Long>) = if (usage.second == 0L) 0f else usage.first.toFloat() / usage.second

    /** Shows "used / total", e.g. "1.5 GB / 4 GB". */
    fun showSize(textView: TextView, usage: Pair<Long, Long>) {
        // Each side picks its own unit, e.g. 536870912 and 4294967296 show "512 MB / 4 GB".
        val (used, usedUnit) = splitSize(usage.first)
        val (total, totalUnit) = splitSize(usage.second)
        textView.text = "${formatNumber(used)} $usedUnit / ${formatNumber(total)} $totalUnit"
    }

    /** Makes the view visible and fades it in up to alpha. */
    fun animateView(view: View, alpha: Float = 1f) {
        view.visibility = View.VISIBLE
        // Alpha is reset to 0 first, so the 500 ms fade always starts from transparent; unlike the
        // view extension's animateView, the view's real alpha property stays at alpha afterwards.
        view.alpha = 0f
        view.animate().setDuration(500L).alpha(alpha)
    }

    /**
     * Returns the started ValueAnimator, so the caller can cancel the one-second count.
     */
    fun animateCounter(textView: TextView, from: Float, to: Float) =
        ValueAnimator.ofFloat(from, to).apply {
            duration = 1000L
            addUpdateListener(FloatTextUpdater(textView, ""))
            start()
        }

    fun setOnAnimationEnd(animation: Animation, action: (Animation) -> Unit) = withListener(animation, action)

    fun scaleView(view: View, scaleX: Float, scaleY: Float) {
        view.scaleX = scaleX
        view.scaleY = scaleY
    }

    /**
     * Qualified for the same reason as formatNumber, to reach the top-level function.
     */
    fun dpToPx(dp: Float, context: Context) = app.cleaner.core.util.view.ext.dpToPx(dp, context)
}
