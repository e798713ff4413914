/*
 * Draws a three-state check box as an image: each setter stores a state in checked and then calls
 * updateImage, which picks check_no_all for null, check_on for true and check_off for false.
 */
package inc.brody.moderncleaner.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.maps.folder.CoroutineHelper
import com.modern.power.util.tool.R

class BoostCheckBox : ImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    /**
     * Starts false, yet no drawable is set until a setter or updateImage runs, since the
     * constructors never call updateImage.
     */
    var checked: Boolean? = false

    fun setIndeterminate() {
        checked = CoroutineHelper.INDETERMINATE
        updateImage()

    }

    fun setUnchecked() {
        checked = false
        updateImage()
    }

    fun setChecked() {
        checked = true
        updateImage()
    }

    fun updateImage() {
        this.setImageDrawable(ContextCompat.getDrawable(context, when (checked) {
            null -> {
                R.drawable.check_no_all
            }
            true -> {
                R.drawable.check_on
            }
            false -> {

                R.drawable.check_off
            }
        }))
    }
}
