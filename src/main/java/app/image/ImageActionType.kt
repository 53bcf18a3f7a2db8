package app.image

/**
 * What the photo step of review and check-in writing is doing: taking (CAMERA_*) or picking
 * (GALLERY_*) food or menu photos, editing the picked ones (MODIFY_*), or done (SUCCESS_*).
 */
enum class ImageActionType {
    NONE,
    CAMERA_FOOD,
    GALLERY_FOOD,
    MODIFY_FOOD,
    SUCCESS_FOOD,
    CAMERA_MENU,
    GALLERY_MENU,
    MODIFY_MENU,
    SUCCESS_MENU
}
