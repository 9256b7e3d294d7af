package com.brinetia.hex

/** The UI config's default features marker. */
class Features : ViewMarker
