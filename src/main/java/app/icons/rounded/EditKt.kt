/*
 * Declares a 24dp rounded pencil icon as an extension property on Icons.Rounded, built on first
 * read and cached in a private file-level field. Its one black-filled path has two subpaths, the
 * pencil body and a separate tip at the top right.
 */
package app.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The first read builds and stores the vector in _edit; later reads return the cached instance.
 */
public val Icons.Rounded.Edit: ImageVector
    get() {
        if (_edit != null) {
            return _edit!!
        }
        _edit = ImageVector.Builder(
            name = "Rounded.Edit",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Only the fill draws, because stroke is null.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Pencil body: starts at (3, 17.46), goes down to a rounded corner near (3, 21),
                // then runs diagonally up to the edge between (17.81, 9.94) and (14.06, 6.19).
                moveTo(3.0f, 17.46f)
                verticalLineToRelative(3.04f)
                curveToRelative(0.0f, 0.28f, 0.22f, 0.5f, 0.5f, 0.5f)
                horizontalLineToRelative(3.04f)
                curveToRelative(0.13f, 0.0f, 0.26f, -0.05f, 0.35f, -0.15f)
                lineTo(17.81f, 9.94f)
                lineToRelative(-3.75f, -3.75f)
                lineTo(3.15f, 17.1f)
                curveToRelative(-0.1f, 0.1f, -0.15f, 0.22f, -0.15f, 0.36f)
                close()
                // Tip cap: a rounded shape whose lower edge, from (15.13, 5.12) to (18.88, 8.87),
                // runs parallel to the body's top edge, leaving a thin diagonal gap between the
                // two pieces.
                moveTo(20.71f, 7.04f)
                curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                lineToRelative(-2.34f, -2.34f)
                curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                lineToRelative(-1.83f, 1.83f)
                lineToRelative(3.75f, 3.75f)
                lineToRelative(1.83f, -1.83f)
                close()
            }
        }.build()
        return _edit!!
    }

/**
 * Holds the built icon for the getter; null until the first read.
 */
private var _edit: ImageVector? = null
