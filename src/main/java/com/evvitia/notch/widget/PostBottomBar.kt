/*
 * A post screen's bottom bar that switches between a folded row (a fake input plus comment, like
 * and share counts) and an expanded row with a real text field and send button. Focus on the text
 * field drives the switch: gaining focus shows a touch mask and animates the container height from
 * foldHeight up to expandHeight. Losing focus drops the draft and animates the height back down.
 * Touching the mask calls reset, which clears focus and hides the keyboard, so it ends in the fold
 * path. A layout listener on the container infers keyboard show and hide from its bounds and
 * reports them through KeyboardListener.
 */
package com.evvitia.notch.widget

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.evvitia.notch.R
import com.evvitia.notch.controllers.UserManager
import com.evvitia.notch.model.CommentForm
import com.evvitia.notch.ui.userlogin.UserLoginActivity
import com.evvitia.notch.ui.userlogin.bindphone.BindPhoneActivity
import com.evvitia.notch.utilities.Log
import com.evvitia.notch.utilities.NumberUtils
import com.evvitia.notch.utilities.ViewUtils
import com.evvitia.notch.utilities.setThrottleClickListener

import kotlin.math.roundToInt

class PostBottomBar : FrameLayout, IPostBottomBar {

    /**
     * Stays null until setKeyBoardListener is called; the layout listener uses a safe call, so
     * keyboard events before then are dropped.
     */
    private var keyboardListener: KeyboardListener? = null

    internal val foldHeight: Int = context.resources.getDimensionPixelSize(R.dimen.post_bottom_bar_fold_height)
    internal val expandHeight: Int = context.resources.getDimensionPixelSize(R.dimen.post_bottom_bar_expand_height)

    /**
     * True from the start to the end of either height animation. The layout listener ignores
     * changes while it is set, because every animation frame calls requestLayout and would
     * otherwise look like keyboard movement.
     */
    internal var isAnimating = false

    // 记录一下PostBottomBar刚输入法焦点时的数据
    private val commentForm = CommentForm()

    private lateinit var mask: View
    internal lateinit var container: FrameLayout
    private lateinit var fold: ConstraintLayout
    private lateinit var expand: ConstraintLayout
    private lateinit var fakeText: TextView
    private lateinit var comment: ImageView
    private lateinit var commentNum: TextView
    private lateinit var like: ImageView
    private lateinit var likeNum: TextView
    private lateinit var share: ImageView
    private lateinit var text: EditText
    private lateinit var send: TextView

    /**
     * Each secondary constructor runs init only after the superclass constructor and all property
     * initializers have run. So the animations, their listeners and pendingCancelAnimation already
     * exist when init wires them up.
     */
    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        // Inflating with attachToRoot set to true makes the layout's views children of this
        // FrameLayout, which is what lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_post_bottom_bar, this, true)

        mask = findViewById(R.id.mask)
        container = findViewById(R.id.container)
        fold = findViewById(R.id.fold)
        expand = findViewById(R.id.expand)
        fakeText = findViewById(R.id.fakeText)
        comment = findViewById(R.id.comment)
        commentNum = findViewById(R.id.commentNum)
        like = findViewById(R.id.like)
        likeNum = findViewById(R.id.likeNum)
        share = findViewById(R.id.share)
        text = findViewById(R.id.text)
        send = findViewById(R.id.send)

        // 默认收起状态
        fold.visibility = View.VISIBLE
        expand.visibility = View.GONE

        // 处理 fakeText的点击事件
        fakeText.setThrottleClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // Stops here when jumpLoginOrBindPhone has already opened the login or bind-phone
                // screen, so the keyboard is not requested.
                if (jumpLoginOrBindPhone()) {
                    return
                }

                text.requestFocus()
                val inputManager = text.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.SHOW_IMPLICIT)
            }
        })

        // 处理输入法扩展和收起并且处理 fold/expand 2种状态切换
        text.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->

            if (hasFocus) {
                // For a user who is not ready, jumpLoginOrBindPhone calls reset, which clears
                // focus again. The else branch then finds pendingCancelAnimation set and skips the
                // fold animation, since no expansion happened.
                if (jumpLoginOrBindPhone()) {
                    return@OnFocusChangeListener
                }

                // extend
                mask.visibility = View.VISIBLE
                // reset lets the same Animation object start over on every focus change; the
                // duration is 200 ms.
                expandAnimation.reset()
                expandAnimation.duration = 200
                expandAnimation.setAnimationListener(expandAnimationListener)
                container.startAnimation(expandAnimation)
                // The fold and expand rows swap at once while only the container height is
                // animated.
                fold.visibility = View.GONE
                expand.visibility = View.VISIBLE
            } else {
                // Any draft is dropped on focus loss. set then reloads the now-empty form, so the
                // hint returns to the default and the text becomes empty.
                clear()
                set()
                // The flag is used up here, so a later real focus loss folds normally.
                if (pendingCancelAnimation) {
                    pendingCancelAnimation = false
                    return@OnFocusChangeListener
                }
                // 收起
                mask.visibility = View.GONE
                foldAnimation.reset()
                foldAnimation.duration = 200
                foldAnimation.setAnimationListener(foldAnimationListener)
                container.startAnimation(foldAnimation)
                fold.visibility = View.VISIBLE
                expand.visibility = View.GONE
            }
        }

        // 处理 text 发送按钮启用与禁用
        text.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Send is enabled for any non-empty text, whitespace included.
                send.isEnabled = (s?.length ?: 0) > 0
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // mask的点击事件，用于让输入框失去焦点和输入法隐藏
        mask.setOnTouchListener { _, _ -> reset();true }

        // 根据 container 布局变化判断输入法显示与隐藏
        container.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->

            Log.d("PostBottomBar: OnLayoutChange", "isAnimating: $isAnimating, top: $top, bottom: $bottom, oldTop: $oldTop, oldBottom: $oldBottom, DEFAULT_BOTTOM: $foldHeight")
            // The container sits at top 0 with bottom equal to foldHeight and has not moved. For
            // example, with foldHeight 100, a pass with top 0 and bottom 100 that match the old
            // values is reported as hidden.
            if (!isAnimating && top == 0 && bottom == foldHeight && top == oldTop && bottom == oldBottom) {
                Log.d("PostBottomBar: OnLayoutChange", "输入法隐藏")
                keyboardListener?.onKeyboardHide(top, commentForm.parentIndex)
            }
            // The height equals expandHeight and the top moved down, so the bar followed the
            // keyboard down. For example, with expandHeight 300, top going from 800 to 1400 with
            // bottom 1700 counts as hide.
            if (!isAnimating && top > 0 && bottom > 0 && bottom - top == expandHeight && top > oldTop) {
                Log.d("PostBottomBar: OnLayoutChange", "输入法隐藏")
                keyboardListener?.onKeyboardHide(top, commentForm.parentIndex)
            }
            // Same height check, but the top moved up, as when the keyboard pushes the bar up.
            if (!isAnimating && top > 0 && bottom > 0 && bottom - top == expandHeight && top < oldTop) {
                Log.d("PostBottomBar: OnLayoutChange", "输入法显示")
                keyboardListener?.onKeyboardShow(top, commentForm.parentIndex)
            }
        }

        // 消费 container 上的点击，避免点击穿透
        container.setThrottleClickListener(View.OnClickListener { })
    }

    /**
     * Runs after every layout, because the text field's position is only known after layout.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 扩大输入框的可点击区域
        ViewUtils.extendViewTouchableArea(text, text.left, text.top, text.left, text.top)
    }

    /**
     * 重置PostBottomBar，使输入框失去焦点并且输入法隐藏，恢复container高度
     */
    override fun reset() {
        // Clearing focus triggers the focus listener's fold path; hiding the keyboard then lets
        // the layout listener report the hide.
        val inputManager = text.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        text.clearFocus()
        inputManager.hideSoftInputFromWindow(text.windowToken, 0)
    }

    private fun set() {
        text.hint = if (commentForm.parent_name.isNullOrEmpty()) {
            "写评论..."
        } else {
            "@" + commentForm.parent_name + "："
        }
        text.setText(commentForm.content)
    }

    /**
     * Resets all four fields of the shared form; parentIndex then reaches KeyboardListener as
     * null.
     */
    private fun clear() {
        commentForm.content = null
        commentForm.parent_id = null
        commentForm.parent_name = null
        commentForm.parentIndex = null
    }

    /**
     * A null draft keeps the current form. The login check runs after set, so the hint and text
     * are updated even when the user is sent elsewhere.
     */
    override fun setTarget(draft: CommentForm?) {
        if (draft != null) {
            commentForm.content = draft.content
            commentForm.parent_id = draft.parent_id
            commentForm.parent_name = draft.parent_name
            commentForm.parentIndex = draft.parentIndex
        }

        set()

        if (jumpLoginOrBindPhone()) {
            return
        }

        // Gaining focus here runs the expand path of the focus listener, which checks login a
        // second time.
        text.requestFocus()
        val inputManager = text.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun setPraiseNum(praiseNum: Int) {
        likeNum.text = NumberUtils.convertNumber(praiseNum)
    }

    override fun setCommentNum(num: Int) {
        this.commentNum.text = NumberUtils.convertNumber(num)
    }

    override fun setPraised(praised: Boolean) {
        like.isSelected = praised
    }

    override fun setOnPraiseClickListener(listener: View.OnClickListener?) {
        like.setThrottleClickListener(listener)
        likeNum.setThrottleClickListener(listener)
    }

    override fun setOnShareClickListener(listener: View.OnClickListener?) {
        share.setThrottleClickListener(listener)
    }

    override fun setOnCommentClickListener(listener: View.OnClickListener?) {
        comment.setThrottleClickListener(listener)
        commentNum.setThrottleClickListener(listener)
    }

    override fun setOnSendClickListener(listener: View.OnClickListener?) {
        send.setThrottleClickListener(listener)
    }

    /**
     * Copies the EditText content into the form before returning it. The returned object is the
     * bar's own instance, so callers that change it change the stored draft.
     */
    override val currentComment: CommentForm get() {
        commentForm.content = text.text.toString()
        return commentForm
    }

    override fun setKeyBoardListener(keyboardListener: KeyboardListener) {
        this.keyboardListener = keyboardListener
    }

    /**
     * Interpolates the height from foldHeight to expandHeight. With fold 100, expand 300 and half
     * the time gone, the decelerate curve gives 1-(0.5)^2=0.75, so the height is 100+200×0.75=250.
     */
    private val expandAnimation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            val multiplier = interpolatedTime
            container.layoutParams.height =
                (foldHeight + (expandHeight - foldHeight) * multiplier).roundToInt()
            container.requestLayout()
        }
    }.apply {
        this.interpolator = DecelerateInterpolator()
    }

    /**
     * Marks the animation window so the layout listener ignores the frame-by-frame layout changes.
     */
    private val expandAnimationListener = object :  Animation.AnimationListener{
        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            isAnimating = false
        }

        override fun onAnimationStart(animation: Animation?) {
            isAnimating = true
        }
    }

    /**
     * The reverse of expandAnimation: at interpolatedTime 0.75 with the same sizes, the height is
     * 300-200×0.75=150.
     */
    private val foldAnimation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            val multiplier = interpolatedTime
            container.layoutParams.height =
                (expandHeight - (expandHeight - foldHeight) * multiplier).roundToInt()
            container.requestLayout()
        }
    }.apply {
        this.interpolator = DecelerateInterpolator()
    }

    private val foldAnimationListener = object :  Animation.AnimationListener{
        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            isAnimating = false
        }

        override fun onAnimationStart(animation: Animation?) {
            isAnimating = true
        }
    }

    /**
     * top is the container's new top after layout. parentIndex is the current reply target, or
     * null when there is none.
     */
    interface KeyboardListener {
        fun onKeyboardShow(top: Int, parentIndex: Int?)
        fun onKeyboardHide(top: Int, parentIndex: Int?)
    }

    /**
     * Set by jumpLoginOrBindPhone and consumed by the focus-loss branch to skip one fold
     * animation.
     */
    private var pendingCancelAnimation = false

    /**
     * Returns true after opening the login screen when there is no user, or the bind-phone screen
     * when the user's phone is null or empty. Either way reset dismisses the input. Otherwise it
     * clears the flag and returns false.
     */
    private fun jumpLoginOrBindPhone(): Boolean {
        if (UserManager.getInstance().user.value == null) {
            pendingCancelAnimation = true
            UserLoginActivity.start(text.context)
            reset()
            return true
        } else if (UserManager.getInstance().user.value?.phone.isNullOrEmpty()) {
            pendingCancelAnimation = true
            BindPhoneActivity.start(text.context)
            reset()
            return true
        }
        pendingCancelAnimation = false
        return false
    }
}
