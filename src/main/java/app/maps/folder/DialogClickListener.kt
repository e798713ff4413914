package app.maps.folder

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import clean.type.CleanSource

class DialogClickListener(builder: AlertDialog.Builder, context: Context, source: CleanSource?, private val onClickCallback: () -> Unit) : DialogInterface.OnClickListener {


    /**
     * The callback runs first, then the dialog closes; the button index is ignored.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        onClickCallback()
        di.dismiss()
    }
}
