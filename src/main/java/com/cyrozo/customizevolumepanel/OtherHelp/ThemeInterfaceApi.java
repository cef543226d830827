package com.cyrozo.customizevolumepanel.OtherHelp;

import ads.AppResponse;

import q8.b_2;

import s8.c_2;
import s8.e_2;
import s8.o;

public interface ThemeInterfaceApi {

    @o("api.php")
    @e_2
    b_2<AppResponse> getAll(@c_2("package") String str);
}
