package jp.co.cyberagent.android.gpuimage.filter

/** GPUImage stand-in (see GPUImage): dilation works on neighbours, so no ColorMatrix expresses it. */
class GPUImageDilationFilter : GPUImageFilter()
