package one.premier.feature.device.info.impl.domain

/**
 * Gap value: Build.SOC_MODEL names of system-on-chips that are slow whatever the core count,
 * memory class and clock say. A device with one of these is put in the LOW performance class
 * before its other parameters are read (see DevicePerformanceClassInteractor). The names are the
 * widely used list of low-end Exynos and Snapdragon chips.
 */
internal val lowPerformanceSocModels: Set<String> = setOf(
    "EXYNOS 850",
    "EXYNOS 7872",
    "EXYNOS 7880",
    "EXYNOS 7870",
    "MSM8953",
    "MSM8937",
    "MSM8940",
    "MSM8992",
    "MSM8952",
    "MSM8917",
    "SDM439",
)
