package util

import android.content.Context
import android.content.Intent

object ShareHelper {
    /**
     * Offers [text] to the apps that take plain text, through the system chooser titled
     * [chooserTitle].
     */
    fun share(context: Context, text: String, subject: String, chooserTitle: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        context.startActivity(Intent.createChooser(intent, chooserTitle))
    }
}
