package com.brinetia.hex

import android.view.View

/**
 * Click listener that only runs once - it takes the activity/fragment where it's called from as a reference,
 * so it can be used in different views without problems, while preventing double clicks
 */
@Deprecated("Migrate UI to Compose")
class OnceClickListener(private val onClickOnce: (View) -> Unit) : View.OnClickListener {

    override fun onClick(v: View) {
        val activityName = v.context.javaClass.simpleName
        // Keyed by context class simple name, so it fires once per activity class, across all
        // listeners.
        if (shownActivities[activityName] != true) {
            shownActivities[activityName] = true
            onClickOnce(v)
        }
    }

    class Marker

    companion object {
        /**
         * Shared by every instance; removing a key re-enables clicks there.
         */
        @JvmField
        var shownActivities = LinkedHashMap<String, Boolean?>()
    }
}
