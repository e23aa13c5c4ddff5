// Stand-in for CameraX video's audio stream (camera-video is not in the build): a(silenced) tells
// the callback whether the microphone is silenced.
package androidx.camera.video.internal.audio

interface AudioStream {
    interface AudioStreamCallback {
        fun a(silenced: Boolean)
    }
}
