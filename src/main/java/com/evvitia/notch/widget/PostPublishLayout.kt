/*
 * Keeps one PostPublishItemView per upload key in a vertical list, in step with the map passed to
 * setData. Each call compares the new map against mData. Rows whose key has gone are removed, new
 * keys get a row appended at the end, and existing keys only have their progress updated. mData
 * then becomes a copy of the new map. Rows are found again by their view tag, which holds the key.
 */
package com.evvitia.notch.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.model.PostUpload

class PostPublishLayout : LinearLayout {

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * The last map applied by setData; lookups here decide whether a key is new, kept or removed.
     */
    private val mData = LinkedHashMap<String, PostUpload>()

    private fun init() {
        orientation = LinearLayout.VERTICAL
    }

    private fun createNewItem() = PostPublishItemView(context).apply {
        layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DeviceInfoManager.getInstance().designedDp2px(30.0f, 375))
    }

    /**
     * A null map clears every row and the stored copy. Both steps in the else branch read the old
     * keys from mData, so they must run before mData is replaced.
     */
    fun setData(data: LinkedHashMap<String, PostUpload>?) {
        if (data == null) {
            removeAllViews()
            mData.clear()
        } else {
            removeOldItems(data)
            updateItems(data)
            mData.clear()
            mData.putAll(data)
        }
    }

    private fun updateItems(data: LinkedHashMap<String, PostUpload>) {
        data.forEach { (key, value) ->
            if (mData[key] == null) {
                addNewItem(key, value)
            } else {
                // findViewWithTag compares tags with equals, so a key already in mData finds the
                // row that addNewItem tagged with it.
                findViewWithTag<PostPublishItemView>(key).setProgress(value.progress)
            }
        }
    }

    private fun addNewItem(key: String, value: PostUpload) {
        val view = createNewItem()
        view.tag = key
        view.setData(value)
        addView(view)
    }

    private fun removeOldItems(data: LinkedHashMap<String, PostUpload>) {
        mData.forEach { (key, _) ->
            if (data[key] == null) {
                val view = findViewWithTag<PostPublishItemView>(key)
                removeView(view)
            }
        }
    }

}
