// Stand-in for the Usercentrics consent SDK's logger level (com.usercentrics.sdk.models.common).
package com.usercentrics.sdk.models.common

enum class UsercentricsLoggerLevel { NONE, ERROR, WARNING, DEBUG }
