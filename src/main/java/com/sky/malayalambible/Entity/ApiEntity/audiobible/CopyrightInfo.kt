package com.sky.malayalambible.Entity.ApiEntity.audiobible

// part of the app config (audiobible.data.copyright_info); no screen reads its members
class CopyrightInfo
