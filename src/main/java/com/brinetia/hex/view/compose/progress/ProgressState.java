package com.brinetia.hex.view.compose.progress;

final class ProgressState {
}
