package com.brinetia.ui.view.animated
