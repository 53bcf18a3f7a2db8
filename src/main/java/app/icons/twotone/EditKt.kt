/*
 * Builds a 24 by 24 unit vector icon from two filled paths, a faint one at 30% alpha drawn first
 * and an opaque one drawn over it. The getter builds the ImageVector on its first read, stores it
 * in the file-private field and returns that same instance on every later read.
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

public val Icons.TwoTone.edit: ImageVector
    get() {
        // While the field is null the builder runs; once it holds a value, reads skip all path
        // building.
        if (_edit != null) {
            return _edit!!
        }
        // Viewport and default size are both 24, so at default size one path unit equals one dp.
        _edit = ImageVector.Builder(name = "TwoTone.Edit", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                    viewportWidth = 24.0f, viewportHeight = 24.0f).addPath(pathData = PathBuilder().apply {
                    // Traces a thin quadrilateral: (5,18.08) to (5,19), right 0.92 to (5.92,19),
                    // diagonally to (14.98,9.94), back 0.92 on each axis to (14.06,9.02), then
                    // close.
                    moveTo(x = 5.0f, y = 18.08f)
                    verticalLineTo(y = 19.0f)
                    horizontalLineToRelative(dx = 0.92f)
                    lineToRelative(dx = 9.06f, dy = -9.06f)
                    lineToRelative(dx = -0.92f, dy = -0.92f)
                    close()
                }.getNodes(), pathFillType = DefaultFillType, name = "", fill = SolidColor(Color.Black),
                fillAlpha = 0.3f, stroke = null, strokeAlpha = 0.3f, strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f
        ).addPath(pathData = PathBuilder().apply {
                    // First subpath runs (20.71,7.04) to (20.71,5.63), (18.37,3.29), (17.66,3),
                    // (16.96,3.29), (15.13,5.12), (18.88,8.87), and lands back on (20.71,7.04).
                    moveTo(x = 20.71f, y = 7.04f)
                    curveToRelative(dx1 = 0.39f, dy1 = -0.39f, dx2 =
                    0.39f, dy2 = -1.02f, dx3 = 0.0f, dy3 = -1.41f)
                    lineToRelative(dx = -2.34f, dy = -2.34f)
                    curveToRelative(dx1 = -0.2f, dy1 = -0.2f, dx2 =
                    -0.45f, dy2 = -0.29f, dx3 = -0.71f, dy3 = -0.29f)
                    // The reflective curve mirrors the previous curve's second control point to
                    // get its first one.
                    reflectiveCurveToRelative(dx1 = -0.51f, dy1 = 0.1f, dx2 = -0.7f, dy2 = 0.29f)
                    lineToRelative(dx = -1.83f, dy = 1.83f)
                    lineToRelative(dx = 3.75f, dy = 3.75f)
                    lineToRelative(dx = 1.83f, dy = -1.83f)
                    close()
                    // Outlines a band from (3,17.25) down to (3,21), across to (6.75,21), up to
                    // (17.81,9.94), back to (14.06,6.19) and home.
                    moveTo(x = 3.0f, y = 17.25f)
                    verticalLineTo(y = 21.0f)
                    horizontalLineToRelative(dx = 3.75f)
                    lineTo(x = 17.81f, y = 9.94f)
                    lineToRelative(dx = -3.75f, dy = -3.75f)
                    lineTo(x = 3.0f, y = 17.25f)
                    close()
                    // Retraces the faint quadrilateral in the opposite direction: shoelace sums
                    // give about -180 for the band and +34 here, so under the nonzero fill rule
                    // the winding cancels and this area is left unfilled by the opaque path.
                    moveTo(x = 5.92f, y = 19.0f)
                    horizontalLineTo(x = 5.0f)
                    verticalLineToRelative(dy = -0.92f)
                    lineToRelative(dx = 9.06f, dy = -9.06f)
                    lineToRelative(dx = 0.92f, dy = 0.92f)
                    lineTo(x = 5.92f, y = 19.0f)
                    close()
                }.getNodes(), pathFillType = DefaultFillType, name = "", fill = SolidColor(Color.Black),
                fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f
        ).build()
        // The non-null assertion holds because the field was assigned just above.
        return _edit!!
    }

/**
 * Null until the first read of the getter, which is its only writer.
 */
private var _edit: ImageVector? = null
