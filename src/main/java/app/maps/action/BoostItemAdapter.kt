/*
 * Binds a grouped list of cleanable entries to a RecyclerView and picks a layout for each row
 * type: head, sub, BOOST and CLEAN rows. All binding goes through bindItem, which fills texts and
 * icons, starts the heads' progress spins and the BOOST slide-ins, and wires the check and expand
 * clicks. Check changes go through refreshItemCheck or recomputeSubChecked. Each one toggles the
 * item, reports the size difference to the progress listener and rebinds every row.
 * recomputeSubChecked reads rangeMap, so createRangeMap must run over the current items first, and
 * enableSelection makes heads swap their spinner for an arrow and a checkbox.
 */
package app.maps.action

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.clean.action.CoroutineScopes
import app.clean.filter.VisibleNonHeadFilter
import app.animation.HideViewAction
import app.maps.folder.CoroutineHelper
import app.maps.item.ScrollStateListener
import app.maps.junk.BoostProgressListener
import clean.item.CleanItem
import clean.type.ItemKind
import clean.type.ListItemType
import com.modern.power.util.tool.R.anim.slide_anim
import com.modern.power.util.tool.R.layout.item_boost_clean
import com.modern.power.util.tool.R.layout.item_boost_header
import com.modern.power.util.tool.R.layout.item_boost_sub
import inc.brody.moderncleaner.R
import inc.brody.moderncleaner.ui.views.BoostCheckBox

@SuppressLint("SetTextI18n")
class BoostItemAdapter(context: Context) : ListItems<CleanItem>(context) {

    /**
     * Until enableSelection sets this, bindItem gives head rows no checkbox state, no visibility
     * changes and no click listeners.
     */
    private var selectionEnabled = false
    /**
     * Highest BOOST position that has slid in. Starting at -1 lets row 0 animate on its first
     * bind, and after that only positions beyond this value animate.
     */
    private var lastAnimatedPosition = -1
    /**
     * While true, each BOOST row's slide-in is staggered by its position. The scroll listener
     * clears it, and nothing here sets it back.
     */
    private var animateFromStart: Boolean = true

    /**
     * Built anew on each read by filtering items through VisibleNonHeadFilter.
     */
    val checkedItems: List<CleanItem>
        get() = items.filter(VisibleNonHeadFilter)

    /**
     * Maps each kind to the index range of its run in items, with the head first. createRangeMap
     * sets it and recomputeSubChecked reads it, and reading it before it is set throws.
     */
    lateinit var rangeMap: HashMap<ItemKind, IntRange>

    /** The heads' endless spins; cancelled once selection starts or the screen goes. */
    private val rotations = ArrayList<ObjectAnimator>()

    /**
     * Cancelled animators stay in the list, so a later call cancels them again.
     */
    fun cancelRotations() = rotations.forEach { it.cancel() }

    fun enableSelection() {
        selectionEnabled = true
        cancelRotations()
        // A full rebind is needed because every head row must swap its spinner for the arrow and
        // checkbox.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when {
            viewType == headViewType -> BoostHeaderViewHolder(inflateView(item_boost_header, parent))
            viewType == subViewType -> SubViewHolder(inflateView(item_boost_sub, parent))
            viewType == cleanViewType -> CleanViewHolder(inflateView(item_boost_clean, parent))
            // BOOST rows reuse the sub layout. Unknown view types also fall back to it.
            viewType == boostViewType -> ExtraSubViewHolder(inflateView(item_boost_sub, parent))
            else -> SubViewHolder(inflateView(item_boost_sub, parent))
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Any callback from ScrollStateListener switches later BOOST slide-ins to the flat delay
        // for good.
        recyclerView.addOnScrollListener(ScrollStateListener {
            this.setAnimateFromStart(false)
        })
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val type = getItemViewType(position)

        when {
            type == headViewType -> {
                val header = holder as BoostHeaderViewHolder
                val view = header.itemView
                // The arrow angle is restored from the expansion state on every bind, because a
                // recycled view keeps the previous row's rotation.
                view.findViewById<ImageView>(R.id.item_boost_arrow)
                    .rotation = if (isExpanded(position)) 180f else 0f

                bindItem(view, visibleItems[position]) {
                    val view = header.itemView
                    val arrow = view.findViewById<ImageView>(R.id.item_boost_arrow)
                    // layoutPosition is read at click time rather than the bound position, because
                    // inserting or removing children can shift this head after binding. A true
                    // result rotates the arrow up, and any other result rotates it down.
                    if (toggleChildren(header.layoutPosition, false))
                        rotateUp(arrow)
                    else
                        rotateDown(arrow)

                    // After the toggle, HeaderClickCoroutine runs on the main scope with this
                    // adapter, and its errors go to the shared exception handler.
                    CoroutineHelper.launch(
                        CoroutineScopes.mainScope,
                        CoroutineScopes.exceptionHandler,
                        block = HeaderClickCoroutine(this)
                    )
                }
            }

            type == subViewType -> {
                val view = holder.itemView
                val item = visibleItems[position]
                bindItem(view, item)
            }

            type == boostViewType -> {
                // Only BOOST rows get their position, since the slide-in delay and
                // lastAnimatedPosition depend on it.
                bindItem(holder.itemView, visibleItems[position], position)
            }

            type == cleanViewType -> {
                val view = holder.itemView
                val item = visibleItems[position]
                bindItem(view, item)
            }
        }
    }

    /**
     * Fills one row by its item's listItemType, not by the view type, so the view must hold the
     * ids that type uses. position matters only for BOOST rows, and action only for heads in
     * selection mode.
     */
    fun bindItem(
        view: View,
        item: CleanItem,
        position: Int = -1,
        action: () -> Unit = EmptyAction
    ) {
        when (item.listItemType) {
            ListItemType.HEAD -> {
                // sizeWithUnit splits the size into a number and a suffix, and formatSize renders
                // the number before the suffix is appended. The other branches do the same.
                val (sizeNumber, sizeSuffix) = CoroutineHelper.sizeWithUnit(item.size)

                val boostName = view.findViewById<TextView>(R.id.item_boost_name)
                boostName.text = item.name
                val boostSize = view.findViewById<TextView>(R.id.item_boost_size)
                boostSize.text = CoroutineHelper.formatSize(sizeNumber.toFloat()) + sizeSuffix
                // The flag lives on the item, not the view, so rebinding or recycling never starts
                // a second spin for the same head.
                if (!item.isAnimationStarted) {
                    item.isAnimationStarted = true
                    val progress = view.findViewById<ImageView>(R.id.item_boost_progress)
                    // One full turn every 1000 ms, repeating forever. A null interpolator makes
                    // the animator use linear timing, so the spin has no easing at the turn
                    // boundaries.
                    val rotation: ObjectAnimator =
                        ObjectAnimator.ofFloat(progress, View.ROTATION, 0f, 360f)
                    rotation.repeatCount = ObjectAnimator.INFINITE
                    rotation.repeatMode = ValueAnimator.RESTART
                    rotation.interpolator = null
                    rotation.duration = 1000
                    // Kept so that cancelRotations can stop it. The animator stays tied to the
                    // view it was started on.
                    rotations.add(rotation)
                    rotation.start()
                }
                if (selectionEnabled) {
                    view.findViewById<ImageView>(R.id.item_boost_arrow).visibility = View.VISIBLE
                    view.findViewById<ImageView>(R.id.item_boost_progress).visibility = View.GONE
                    view.findViewById<BoostCheckBox>(R.id.item_boost_check).visibility = View.VISIBLE
                    view.findViewById<ConstraintLayout>(R.id.item_boost_layout)
                        .setOnClickListener(InvokeClickListener(action))

                    // A value other than the three matched states leaves the checkbox as the
                    // recycled view had it.
                    when (item.isChecked) {
                        true -> view.findViewById<BoostCheckBox>(R.id.item_boost_check).setChecked()
                        false -> view.findViewById<BoostCheckBox>(R.id.item_boost_check)
                            .setUnchecked()

                        CoroutineHelper.INDETERMINATE -> view.findViewById<BoostCheckBox>(R.id.item_boost_check)
                            .setIndeterminate()

                        else -> {}
                    }

                    view.findViewById<BoostCheckBox>(R.id.item_boost_check)
                        .setOnClickListener(HeaderCheckClickListener(this, item, view))
                }
            }

            ListItemType.SUB -> {
                val (sizeNumber, sizeSuffix) = CoroutineHelper.sizeWithUnit(item.size)

                view.findViewById<ImageView>(R.id.item_boost_sub_icon)
                    .setImageDrawable(item.imageDrawable)

                val boostName = view.findViewById<TextView>(R.id.item_boost_sub_name)
                boostName.text = item.name

                val boostSize = view.findViewById<TextView>(R.id.item_boost_sub_size)
                boostSize.text = CoroutineHelper.formatSize(sizeNumber.toFloat()) + sizeSuffix

                updateSubCheckBox(item.isChecked, view)
                view.findViewById<BoostCheckBox>(R.id.item_boost_sub_check)
                    .setOnClickListener(ArrowClickListener(view, this, item, view))
            }

            ListItemType.BOOST -> {
                val (sizeNumber, sizeSuffix) = CoroutineHelper.sizeWithUnit(item.size)

                val boostSize = view.findViewById<TextView>(R.id.item_boost_sub_size)
                boostSize.text = CoroutineHelper.formatSize(sizeNumber.toFloat()) + sizeSuffix

                val boostName = view.findViewById<TextView>(R.id.item_boost_sub_name)
                boostName.text = item.name

                view.findViewById<ImageView>(R.id.item_boost_sub_icon)
                    .setImageDrawable(item.imageDrawable)

                // Only rows past the highest animated position slide in, so scrolling back or
                // rebinding does not replay the animation.
                if (position > lastAnimatedPosition) {
                    val animateFrom = if (animateFromStart) {
                        position
                    } else {
                        -1
                    }

                    // Without a start position every row slides in after the same short delay.
                    val fromStart = animateFrom == -1
                    // Example: with animateFromStart true, position 3 gives 4 here and a 200 ms
                    // delay. With it false, this is 0 and the delay is 50 ms.
                    val positionInContainer = animateFrom + 1

                    with(view) {
                        // The view starts 400 px to the left and invisible, so it does not show in
                        // place before its delayed slide begins.
                        translationX = -400f
                        alpha = 0f

                        val animatorSet = AnimatorSet()

                        val animatorTranslateY: ObjectAnimator =
                            ObjectAnimator.ofFloat(this, "translationX", -400f, 0f)
                        // This fade has no start delay or duration of its own. It runs from alpha
                        // 0 with the animator default duration and begins while the slide is still
                        // waiting.
                        val animatorAlpha = ObjectAnimator.ofFloat(this, "alpha", 1f)
                        ObjectAnimator.ofFloat(this, "alpha", 0f).start()

                        animatorTranslateY.startDelay = if (fromStart) 50 else 50 * positionInContainer.toLong()
                        animatorTranslateY.duration = 50
                        animatorSet.playTogether(animatorTranslateY, animatorAlpha)
                        animatorSet.start()

                        // Recorded when the animation is scheduled, so a rebind of the same
                        // position before it ends does not start another one.
                        lastAnimatedPosition = position
                    }
                }

                updateSubCheckBox(item.isChecked, view)
                view.findViewById<BoostCheckBox>(R.id.item_boost_sub_check)
                    .setOnClickListener(ExpandClickListener(view, this, item, view, position))
            }

            ListItemType.CLEAN -> {
                val (sizeNumber, sizeSuffix) = CoroutineHelper.sizeWithUnit(item.size)

                val cleanName = view.findViewById<TextView>(R.id.item_boost_clean_name)
                cleanName.text = item.name

                view.findViewById<ImageView>(R.id.item_boost_clean_icon)
                    .setImageDrawable(item.imageDrawable)

                val boostSize = view.findViewById<TextView>(R.id.item_boost_clean_size)
                boostSize.text = CoroutineHelper.formatSize(sizeNumber.toFloat()) + sizeSuffix

                // MarkFirstCoroutine sets this flag on the first visible row. HideViewAction then
                // acts on the view once slide_anim ends.
                if (item.isAnimationNeeded) {
                    val animation: Animation =
                        AnimationUtils.loadAnimation(view.context, slide_anim)
                    CoroutineHelper.setOnAnimationEnd(animation, HideViewAction(view))
                    view.startAnimation(animation)
                }
            }

            else -> {}
        }
    }

    fun refreshItemCheck(view: View, item: CleanItem) {
        CoroutineHelper.toggleChecked(item)
        notifyCheckedSizeChanged(item)
        notifyDataSetChanged()
    }

    /**
     * Toggles a child, then derives its group head's state from every child in the kind's range.
     */
    fun recomputeSubChecked(view: View, item: CleanItem) {
        CoroutineHelper.toggleChecked(item)
        // Throws if the item's kind has no range, so rangeMap must be rebuilt whenever items
        // change.
        val range = rangeMap[item.type]!!
        val list = this.items
        var checked = false
        var free = false
        // The first index of the range is the group's own head item, so it is not counted.
        for (i in range.first + 1..range.last) {
            // Any value other than true, including null or the indeterminate value, counts as
            // unchecked.
            if (list[i].isChecked == true) checked = true else free = true
        }

        val sub = this.items[range.first]
        // Example: children true and false give an indeterminate head, and all true gives true. A
        // range holding only the head sets neither flag and leaves the head unchanged.
        if (checked && free) {
            sub.isChecked = CoroutineHelper.INDETERMINATE
        } else if (checked) {
            sub.isChecked = true
        } else if (free) {
            sub.isChecked = false
        }

        // The size report uses the toggled child, not the head.
        notifyCheckedSizeChanged(item)
        notifyDataSetChanged()
    }

    /**
     * Only true shows a checked box. False, null or the indeterminate value all show unchecked.
     */
    fun updateSubCheckBox(state: Boolean?, view: View) {
        if (state == true) {
            view.findViewById<BoostCheckBox>(R.id.item_boost_sub_check).setChecked()
        } else {
            view.findViewById<BoostCheckBox>(R.id.item_boost_sub_check).setUnchecked()
        }
    }

    /**
     * This runs after toggling, so an item now unchecked reports +size and any other state reports
     * -size. For example, a 500 item turning unchecked sends 500. It returns null when no listener
     * is set, and the cast throws if the listener is another type.
     */
    fun notifyCheckedSizeChanged(item: CleanItem): Unit? =
        (listener as BoostProgressListener?)?.onProgress(if (item.isChecked == false) item.size else -item.size)

    /**
     * Heads use the base HeaderViewHolder, and the other three holders only tell the layouts
     * apart.
     */
    inner class BoostHeaderViewHolder(view: View) : ListItems<CleanItem>.HeaderViewHolder(view)
    inner class SubViewHolder(view: View) : BaseViewHolder(view)
    inner class ExtraSubViewHolder(view: View) : BaseViewHolder(view)
    inner class CleanViewHolder(view: View) : BaseViewHolder(view)

    fun setAnimateFromStart(animateFromStart: Boolean) {this.animateFromStart = animateFromStart }

    /**
     * Starts AnimateCleaningCoroutine with this adapter on the default scope and returns what
     * launch returns.
     */
    fun loadItemsAsync() =
        CoroutineHelper.launch(CoroutineScopes.defaultScope, block = AnimateCleaningCoroutine(adapter = this))

    /**
     * Walks items once and gives each kind the range from its run's start to the current index.
     * For example, kinds APP, APP, X, X, X give APP 0..1 and X 2..4. A kind that appears in two
     * separate runs keeps only the range of its later run.
     */
    fun createRangeMap() {
        val sorted = items
        val result = HashMap<ItemKind, IntRange>()
        var pos = 0
        // A leading APP item matches here and gets 0..0. Any other leading kind also starts at 0
        // through the else branch.
        var previous = ItemKind.APP
        for (i in sorted.indices) {
            if (previous == sorted[i].type) {
                result[previous] = pos..i
            } else {
                previous = sorted[i].type
                pos = i
                result[previous] = pos..i
            }
        }

        this.rangeMap = result
    }
}
