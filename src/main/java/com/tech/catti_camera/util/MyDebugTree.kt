/*
 * A Timber debug tree that builds tags such as (Foo.kt:42)#bar from the calling stack frame.
 */
package com.tech.catti_camera.util

import timber.log.Timber

class MyDebugTree : Timber.DebugTree() {
    override fun createStackElementTag(element: StackTraceElement): String? {
        return String.format(
            "(%s:%s)#%s",
            element.fileName,
            element.lineNumber,
            element.methodName
        )
    }
}
