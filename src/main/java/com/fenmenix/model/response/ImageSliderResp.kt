/*
 * Describes a slider payload of image URLs, a type string and video info, matched by property name
 * since no serialized names are given.
 */
package com.fenmenix.model.response

data class ImageSliderResp(
    var data: Data = Data(),
    var message: String = "",
    var status: String = ""
) {
    data class Data(
        var slideImages: List<SlideImage> = emptyList(),
        var type: String = "",
        var videoInfo: VideoInfo = VideoInfo()
    ) {
        data class VideoInfo(
            var thumbnail: String = "",
            var videoUrl: String = ""
        )

        data class SlideImage(
            var imageUrl: String = ""
        )
    }
}
