package com.tech.catti_camera

import com.airbnb.epoxy.EpoxyDataBindingLayouts

/**
 * Makes Epoxy generate ItemLanguageBindingModel_ from the data-bound item_language layout.
 */
@EpoxyDataBindingLayouts(R.layout.item_language)
interface EpoxyConfig
