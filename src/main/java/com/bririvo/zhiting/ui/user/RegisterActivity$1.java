package com.bririvo.zhiting.ui.user;

class RegisterActivity$1 {
}
