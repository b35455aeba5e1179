package com.sky.malayalambible.Entity.ApiEntity.audiobible

// part of the app config (audiobible.data.promotion); no screen reads its members
class Promotion
