// Stand-in for Yandex MapKit (not served by any registry): only the members the app calls. It draws nothing;
// an Animation is just its type and duration.
package com.yandex.mapkit

class Animation(val type: Type, val duration: Float) {
    enum class Type { SMOOTH, LINEAR }
}
