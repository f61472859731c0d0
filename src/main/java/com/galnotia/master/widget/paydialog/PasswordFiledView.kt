/*
 * Draws a row of rounded boxes and, for each entry in the input list, the entered character or a
 * masking dot centred in its box. readAttributes runs once from init, setting box count, sizes,
 * colours and mask mode from the XML attributes and building the box and input paints. onDraw
 * paints the boxes first and the inputs on top. setInputText swaps in a new character list and
 * requests a redraw.
 */
package com.galnotia.master.widget.paydialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.galnotia.master.R

class PasswordFiledView(context: Context, attributeSet: AttributeSet) :
    View(context, attributeSet) {
    /**
     * Number of boxes drawn; readAttributes sets it from box_count, defaulting to 6.
     */
    private var length = 0
    /**
     * readAttributes replaces these starting values, and its fallbacks can differ, e.g. boxWidth
     * falls back to text_size_36 rather than text_size_40.
     */
    private var boxGap = resources.getDimension(R.dimen.space_8)
    private var boxWidth = resources.getDimension(R.dimen.text_size_40)
    private var boxHeight = resources.getDimension(R.dimen.text_size_60)
    private var boxColor = resources.getColor(R.color.color_E6CDBA)
    private var cornerRadius = resources.getDimension(R.dimen.text_size_26)
    private var hollowStyle = false
    private var strokeColor = resources.getColor(R.color.color_bg)
    private var strokeWidth = resources.getDimension(R.dimen.text_size_17)
    private var maskInput = false
    private var dotRadius = resources.getDimension(R.dimen.text_size_6)
    private var dotColor = resources.getColor(R.color.color_bg)
    /**
     * Set only when masking is off; with masking on they stay 0 and are not used for drawing.
     */
    private var textColor = 0
    private var textSize = 0
    private var showLastChar = true

    @SuppressLint("ResourceAsColor")
    private lateinit var boxPaint: Paint
    @SuppressLint("ResourceAsColor")
    private lateinit var inputPaint: Paint
    /**
     * setInputText stores the caller's list itself, so later changes to that list appear on the
     * next redraw.
     */
    private var inputChars = ArrayList<String>()

    /**
     * Entry i is centred horizontally at i*(gap+width)+width/2; e.g. gap 8 and width 36 put the
     * third entry at 16+90 = 106. Dots sit at half the box height, while text uses height/1.42 as
     * its baseline, roughly 70 percent of the way down.
     */
    private fun drawInputs(canvas: Canvas) {
        val listSize = inputChars.size
        for (i in 0 until listSize) {
            if (maskInput) {
                canvas.drawCircle(
                    boxGap * i + boxWidth * (i + 0.5f),
                    boxHeight / 2.0f,
                    dotRadius, inputPaint
                )
            } else {
                canvas.drawText(
                    inputChars[i],
                    boxGap * i + boxWidth * (i + 0.5f),
                    boxHeight / 1.42f,
                    inputPaint
                )
            }
        }
    }

    /**
     * Each box spans horizontally from i*(gap+width)+2 to i*(gap+width)+width and vertically from
     * 2 to height+2. Each box is therefore 2 narrower than boxWidth and shifted down by 2; with
     * gap 8 and width 36 the second box runs from 46 to 80.
     */
    private fun drawBoxes(canvas: Canvas) {
        var l: Float
        var t = 2.0f
        var r: Float
        var b: Float
        var rect: RectF
        for (i in 0 until length) {
            l = boxGap * i + boxWidth * i + t
            b = boxHeight + t
            r = boxGap * i + boxWidth * i + boxWidth
            rect = RectF(l, t, r, b)
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, boxPaint)
        }
    }

    private fun readAttributes(context: Context, attributeSet: AttributeSet) {
        // Passing 0 for both default style arguments means no default style attribute or style
        // resource supplies values.
        val typedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.PasswordFiledView, 0, 0
        )
        try {
            //节点个数
            length = typedArray.getInteger(R.styleable.PasswordFiledView_box_count, 6)
            //节点间距
            boxGap = typedArray.getDimension(
                R.styleable.PasswordFiledView_box_gap,
                resources.getDimension(R.dimen.space_8)
            )
            //节点宽度
            boxWidth = typedArray.getDimension(
                R.styleable.PasswordFiledView_box_width,
                resources.getDimension(R.dimen.text_size_36)
            )
            //节点高度
            boxHeight = typedArray.getDimension(
                R.styleable.PasswordFiledView_box_height,
                resources.getDimension(R.dimen.text_size_36)
            )
            //节点拐角
            cornerRadius = typedArray.getDimension(
                R.styleable.PasswordFiledView_box_corner_radius,
                resources.getDimension(R.dimen.text_size_26)
            )
            //是否空心节点
            hollowStyle = typedArray.getBoolean(R.styleable.PasswordFiledView_box_hollow_style, false)
            // Only the colour settings of the chosen style are read; the other style's fields keep
            // their initial values.
            if (hollowStyle) {
                //空心样式的边框颜色
                strokeColor = typedArray.getColor(
                    R.styleable.PasswordFiledView_box_stroke_color,
                    resources.getColor(R.color.color_bg)
                )
                //空心样式的边框宽度
                strokeWidth = typedArray.getDimension(
                    R.styleable.PasswordFiledView_box_stroke_width,
                    resources.getDimension(R.dimen.text_size_17)
                )
            } else {
                //实心样式的填充色
                boxColor = typedArray.getColor(
                    R.styleable.PasswordFiledView_box_background_color,
                    resources.getColor(R.color.color_E6CDBA)
                )
            }
            //节点画笔初始化
            boxPaint = Paint()
            boxPaint.isDither = true
            boxPaint.isAntiAlias = true
            // Hollow boxes are outlined with strokeColor at strokeWidth; solid boxes are filled
            // with boxColor.
            if (hollowStyle) {
                boxPaint.style = Paint.Style.STROKE
                boxPaint.strokeWidth = strokeWidth
                boxPaint.color = strokeColor
            } else {
                boxPaint.style = Paint.Style.FILL
                boxPaint.color = boxColor
            }

            //是否掩码输入
            maskInput = typedArray.getBoolean(R.styleable.PasswordFiledView_mask_input, false)
            // Masked mode reads dot size and colour; otherwise text colour, size and showLastChar
            // are read, and each mode leaves the other's fields untouched.
            if (maskInput) {
                //掩码点的半径
                dotRadius = typedArray.getDimension(
                    R.styleable.PasswordFiledView_dot_radius,
                    resources.getDimension(R.dimen.text_size_6)
                )
                //掩码点的颜色
                dotColor = typedArray.getColor(
                    R.styleable.PasswordFiledView_dot_color,
                    resources.getColor(R.color.color_bg)
                )
            } else {
                //输入字符颜色
                textColor = typedArray.getColor(
                    R.styleable.PasswordFiledView_text_color,
                    resources.getColor(R.color.color_bg)
                )
                //输入字符字号
                textSize = typedArray.getDimension(
                    R.styleable.PasswordFiledView_text_size,
                    resources.getDimension(R.dimen.text_size_13)
                ).toInt()
                //是否仅显示最后一个字符
                showLastChar = typedArray.getBoolean(R.styleable.PasswordFiledView_show_last_char, false)
            }

            //掩码点或字符画笔初始化
            inputPaint = Paint()
            inputPaint.isDither = true
            inputPaint.isAntiAlias = true
            if (maskInput) {
                inputPaint.strokeWidth = dotRadius
                inputPaint.style = Paint.Style.FILL
                inputPaint.color = dotColor
            } else {
                inputPaint.style = Paint.Style.FILL
                inputPaint.textSize = textSize.toFloat()
                inputPaint.color = textColor
                // Centre alignment makes the x passed in drawInputs the middle of each character.
                inputPaint.textAlign = Paint.Align.CENTER
            }
        } finally {
            typedArray.recycle()
        }
    }


    /**
     * Boxes are drawn before the inputs so characters and dots appear on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBoxes(canvas)
        drawInputs(canvas)
    }

    fun setInputText(list: ArrayList<String>) {
        inputChars = list
        invalidate()
    }

    /**
     * Declared after every property initializer, so it runs last: the attribute values override
     * the defaults above, and both paints exist before the first draw.
     */
    init {
        readAttributes(context, attributeSet)
    }
}
