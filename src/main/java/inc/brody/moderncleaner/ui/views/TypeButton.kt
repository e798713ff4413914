/*
 * Image button that stands for one of three kinds and switches to its kind's drawable once
 * selected. init reads the kind from the buttonType attribute and subscribes to the selected
 * LiveData, and select sets that LiveData to true so the observer shows the matching drawable.
 */
package inc.brody.moderncleaner.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.modern.power.util.tool.R
import inc.brody.moderncleaner.R.styleable

class TypeButton : ImageView {


    lateinit var mType: ButtonType

    val selected = MutableLiveData(false)

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(context, attributeSet, 0)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        init(context, attributeSet, defStyleAttr)
    }

    private fun neededDrawable(): Drawable? {
        return ContextCompat.getDrawable(context, when (mType) {
            ButtonType.RAM -> R.drawable.blut_qua
            ButtonType.BATTERY -> R.drawable.mint_qua
            ButtonType.CACHE -> R.drawable.red_qua
        })
    }

    enum class ButtonType {
        RAM, CACHE, BATTERY
    }

    /**
     * Runs only from the two constructors that take attributes, so with the one-argument
     * constructor mType stays unset and no observer is registered.
     */
    fun init(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) {
        val arr = context.obtainStyledAttributes(
                attributeSet,
                styleable.TypeButton, defStyleAttr, 0
        )
        try {
            // 0 and any unknown value map to CACHE, 1 to RAM and 2 to BATTERY.
            mType = when (arr.getInt(styleable.TypeButton_buttonType, 0)) {
                0 -> ButtonType.CACHE
                1 -> ButtonType.RAM
                2 -> ButtonType.BATTERY
                else -> ButtonType.CACHE
            }
        } finally {
            arr.recycle()
        }
        // observeForever has no lifecycle owner, so this observer stays until it is removed; false
        // values leave the current image unchanged.
        selected.observeForever { boolean ->
            if (boolean) {
                setImageDrawable(neededDrawable())
            }
        }

    }

    fun select() {
        selected.value = true
    }
}
