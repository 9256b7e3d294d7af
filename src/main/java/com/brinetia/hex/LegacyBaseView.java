package com.brinetia.hex;

public class LegacyBaseView {
}
