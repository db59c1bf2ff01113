/*
 * Enumerates six constants: two base names, each with DEBUG and QA variants.
 */
package com.zalmerio.heathergladeanalytics

enum class EServer {
    CITYMAN,
    CITYMAN_DEBUG,
    CITYMAN_QA,
    COMMUNIST,
    COMMUNIST_DEBUG,
    COMMUNIST_QA
}
