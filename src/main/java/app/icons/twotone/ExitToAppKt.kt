/*
 * Builds a 24 by 24 unit vector icon from one opaque path holding an arrow and a rounded frame.
 * The getter builds it on its first read, keeps it in the file-private field and returns that
 * instance afterwards.
 */
package app.icons.twotone

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

public val Icons.TwoTone.exitToApp: ImageVector
    get() {
        // The builder runs only while the field is still null.
        if (_exitToApp != null) {
            return _exitToApp!!
        }
        _exitToApp = ImageVector.Builder(name = "TwoTone.ExitToApp", defaultWidth = 24.0.dp,
                    defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).addPath(pathData = PathBuilder().apply {
                    // Arrow outline: the head's tip is at (16.5,12), and the shaft spans x 3 to
                    // 12.67 between y 11 and 13 before the outline returns through (10.09,15.59).
                    moveTo(x = 10.09f, y = 15.59f)
                    lineTo(x = 11.5f, y = 17.0f)
                    lineToRelative(dx = 5.0f, dy = -5.0f)
                    lineToRelative(dx = -5.0f, dy = -5.0f)
                    lineToRelative(dx = -1.41f, dy = 1.41f)
                    lineTo(x = 12.67f, y = 11.0f)
                    horizontalLineTo(x = 3.0f)
                    verticalLineToRelative(dy = 2.0f)
                    horizontalLineToRelative(dx = 9.67f)
                    lineToRelative(dx = -2.58f, dy = 2.59f)
                    close()
                    // Frame outline: outer edge from 3 to 21, inner edge from 5 to 19, so every
                    // wall is 2 units thick.
                    moveTo(x = 19.0f, y = 3.0f)
                    horizontalLineTo(x = 5.0f)
                    // Handles of about 1.1 over a 2 unit radius give a near-quarter-circle corner
                    // from (5,3) to (3,5).
                    curveToRelative(dx1 = -1.11f, dy1 = 0.0f, dx2 =
                    -2.0f, dy2 = 0.9f, dx3 = -2.0f, dy3 = 2.0f)
                    // The left wall is filled only from y 5 to 9 and, below, from 15 to 19,
                    // leaving a gap the arrow shaft crosses.
                    verticalLineToRelative(dy = 4.0f)
                    horizontalLineToRelative(dx = 2.0f)
                    verticalLineTo(y = 5.0f)
                    horizontalLineToRelative(dx = 14.0f)
                    verticalLineToRelative(dy = 14.0f)
                    horizontalLineTo(x = 5.0f)
                    verticalLineToRelative(dy = -4.0f)
                    horizontalLineTo(x = 3.0f)
                    verticalLineToRelative(dy = 4.0f)
                    curveToRelative(dx1 = 0.0f, dy1 = 1.1f, dx2 =
                    0.89f, dy2 = 2.0f, dx3 = 2.0f, dy3 = 2.0f)
                    horizontalLineToRelative(dx = 14.0f)
                    curveToRelative(dx1 = 1.1f, dy1 = 0.0f, dx2 =
                    2.0f, dy2 = -0.9f, dx3 = 2.0f, dy3 = -2.0f)
                    verticalLineTo(y = 5.0f)
                    curveToRelative(dx1 = 0.0f, dy1 = -1.1f, dx2 =
                    -0.9f, dy2 = -2.0f, dx3 = -2.0f, dy3 = -2.0f)
                    close()
                }.getNodes(), pathFillType = DefaultFillType, name = "", fill = SolidColor(Color.Black),
                fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f
        ).build()
        // Set above, so the assertion cannot see null here.
        return _exitToApp!!
    }

/**
 * Null until the getter's first read.
 */
private var _exitToApp: ImageVector? = null
