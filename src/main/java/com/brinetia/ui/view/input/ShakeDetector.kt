package com.brinetia.ui.view.input

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Composable method to detect if the device is shaking or moving
 *
 * @param context Android context used to anchor the ShakeDetector
 * @param onShake Lambda Function to be called when the Device is shaking
 * */
@Composable
fun ShakeDetector(
    context: Context = LocalContext.current,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onShake: () -> Unit,
) {
    // Keyed only on lifecycleOwner, so a new context or onShake keeps the observer built with the
    // first ones.
    DisposableEffect(lifecycleOwner) {
        val observer = getShakeLifecycleObserver(context, onShake)

        // Add the observer to the lifecycle
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            // Removing an observer dispatches no further events, so the listener is unregistered
            // here; otherwise disposing while resumed would leave it registered.
            observer.onPause(lifecycleOwner)
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

private fun getShakeLifecycleObserver(context: Context, onShake: () -> Unit): DefaultLifecycleObserver {
    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    val listener = ShakeSensorListener {
        onShake()

        vibrate(context)
    }

    // Listens to the sensor only while the lifecycle is resumed
    return object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI)
        }

        override fun onPause(owner: LifecycleOwner) {
            sensorManager.unregisterListener(listener)
        }
    }
}

@Suppress("DEPRECATION")
private fun vibrate(context: Context) {
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // VibrationEffect needs API 26; older devices use the deprecated millisecond overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(
            VibrationEffect.createOneShot(
                200L,
                VibrationEffect.DEFAULT_AMPLITUDE,
            ),
        )
    } else {
        vibrator.vibrate(200L)
    }
}
