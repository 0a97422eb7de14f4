/*
 * A badge with a minimum size that shows either a NEW marker or a post's record count, each paired
 * with a fixed caption. Every constructor runs init(), which inflates the layout into this view
 * and fills the two lateinit text fields. Because of that, setInfo always finds them set.
 */
package com.evvitia.notch.widget

import android.content.Context
import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.evvitia.notch.R
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.model.V3Post
import java.util.Calendar
import java.util.Date

class VoteHeaderRecordCountView : FrameLayout {

    private lateinit var num: TextView
    private lateinit var text: TextView

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    fun init() {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_vote_header_record_count, this, true)
        num = findViewById(R.id.num)
        // The font is read from the app's assets each time a view is built. createFromAsset throws
        // if the file is missing.
        num.typeface = Typeface.createFromAsset(context.assets, "fonts/Context Ultra Condensed SSi Ultra Condensed.ttf")
        text = findViewById(R.id.text)
        this.minimumWidth = DeviceInfoManager.getInstance().designedDp2px(62f, 375)
        this.minimumHeight = DeviceInfoManager.getInstance().designedDp2px(56f, 375)
        this.background = ContextCompat.getDrawable(context, R.drawable.bg_participants)
    }

    /**
     * A null post leaves both texts unchanged.
     */
    fun setInfo(post: V3Post?) {
        if (post != null) {
            // publishedAt is in seconds. It is a Long, so multiplying by 1000 cannot overflow as
            // Int would for any value above about 2.1 million seconds.
            val postDate = Date(post.publishedAt * 1000)
            val currentDate = Date()

            // Both calendars use the default time zone and locale, so a day starts at local
            // midnight.
            val postCalendar = Calendar.getInstance()
            postCalendar.time = postDate
            val currentCalendar = Calendar.getInstance()
            currentCalendar.time = currentDate

            val postCalendarYear = postCalendar.get(Calendar.YEAR)
            val currentCalendarYear = currentCalendar.get(Calendar.YEAR)
            val postCalendarDay = postCalendar.get(Calendar.DAY_OF_YEAR)
            val currentCalendarDay = currentCalendar.get(Calendar.DAY_OF_YEAR)

            // Example: a post published earlier today has the same year and day of year as now, so
            // both tests pass and NEW is shown. A post published yesterday in the same year has a
            // smaller day of year, so the record count is shown.
            if (postCalendarYear >= currentCalendarYear && postCalendarDay >= currentCalendarDay) {
                num.text = "NEW"
                text.text = "我来参加"
            } else {
                num.text = post.recordCount.toString()
                text.text = "人已参加"
            }
        }
    }
}
