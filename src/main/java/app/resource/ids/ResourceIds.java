/*
 * Holds two kinds of fixed int data for other classes to read by static access: 382 small index
 * constants, resId1 to resId382, and 44 int arrays of large id values. No code in the class reads
 * or links them, so a caller pairs an index with an array itself. An index is only valid when it
 * is less than that array's length. Every array lists its values in strictly ascending order with
 * no repeats. Where an array mixes the two magnitudes present, the values near sixteen million
 * come before those near two billion.
 */
package app.resource.ids;

// Attribute index constants and styleable attribute id arrays.
public final class ResourceIds {
    /**
     * Eight values, so indices 0 to 7 are in range. The field is final but its elements are not: a
     * write such as mainAttrIds[0] = x from any class changes what every other reader sees,
     * because all of them share this one array object. Its first value, 16842964, also opens
     * idArray19 and idArray28. Its value 2130903325 also appears in idArray03, idArray04,
     * idArray11, idArray13, idArray19, idArray28 and layoutAttrIds.
     */
    public static final int[] mainAttrIds = { 16842964, 16843919, 16844096, 2130903325, 2130903345, 2130903543,
            2130903544, 2130903738 };
    /**
     * Each resId field is a compile-time constant, so javac copies its value into every class that
     * uses it. Changing a number here reaches those classes only after they are recompiled as
     * well. Values run from 0 to 61 and repeat often, so equal values need not mean the same slot.
     * For example, resId1 is 8, one past the last slot of the eight-entry mainAttrIds, so it fits
     * only arrays of nine or more entries.
     */
    public static final int resId1 = 8;
    public static final int resId2 = 5;
    public static final int resId3 = 1;
    public static final int resId4 = 38;
    public static final int resId5 = 2;
    public static final int resId6 = 3;
    public static final int resId7 = 1;
    /**
     * Zero is in range for every array in the class, even the six one-entry arrays idArray14,
     * idArray18, idArray29, idArray30, idArray34 and idArray38.
     */
    public static final int resId8 = 0;
    public static final int resId9 = 7;
    public static final int resId10 = 1;
    public static final int resId11 = 29;
    public static final int resId12 = 3;
    /**
     * Index 10 is the last slot of the 11-entry idArray03, the shortest array that can take it.
     */
    public static final int resId13 = 10;
    public static final int resId14 = 21;
    public static final int resId15 = 12;
    public static final int resId16 = 19;
    public static final int resId17 = 8;
    public static final int resId18 = 6;
    public static final int resId19 = 2;
    /**
     * Index 40 is the last slot of the 41-entry idArray07 and is also in range for the 62-entry
     * idArray39; no other array is long enough.
     */
    public static final int resId20 = 40;
    public static final int resId21 = 6;
    /**
     * Any index from 41 to 61, as here with 55, fits only idArray39, the sole array with more than
     * 41 entries.
     */
    public static final int resId22 = 55;
    public static final int resId23 = 2;
    public static final int resId24 = 4;
    public static final int resId25 = 0;
    public static final int resId26 = 1;
    public static final int resId27 = 6;
    /**
     * Index 18 is the last slot of the 19-entry idArray33. Only arrays of 19 or more entries take
     * it: idArray07, idArray19, idArray28, idArray33, idArray36 and idArray39.
     */
    public static final int resId28 = 18;
    public static final int resId29 = 6;
    public static final int resId30 = 9;
    public static final int resId31 = 7;
    /**
     * An index of 34 fits only idArray07 and idArray39, since the next longest array, idArray36,
     * stops at index 24.
     */
    public static final int resId32 = 34;
    public static final int resId33 = 4;
    public static final int resId34 = 34;
    public static final int resId35 = 3;
    /**
     * Index 25 is one past the end of idArray36, which has 25 entries and indices 0 to 24, so only
     * idArray07 and idArray39 can take it.
     */
    public static final int resId36 = 25;
    public static final int resId37 = 10;
    public static final int resId38 = 2;
    public static final int resId39 = 4;
    public static final int resId40 = 4;
    public static final int resId41 = 8;
    public static final int resId42 = 6;
    /**
     * Index 15 is the last slot of the 16-entry idArray37.
     */
    public static final int resId43 = 15;
    /**
     * Index 20 is the last slot of both 21-entry arrays, idArray19 and idArray28.
     */
    public static final int resId44 = 20;
    public static final int resId45 = 2;
    public static final int resId46 = 16;
    public static final int resId47 = 9;
    public static final int resId48 = 3;
    public static final int resId49 = 4;
    public static final int resId50 = 3;
    public static final int resId51 = 12;
    public static final int resId52 = 47;
    public static final int resId53 = 2;
    public static final int resId54 = 9;
    public static final int resId55 = 0;
    public static final int resId56 = 14;
    public static final int resId57 = 1;
    public static final int resId58 = 0;
    public static final int resId59 = 6;
    public static final int resId60 = 1;
    public static final int resId61 = 19;
    public static final int resId62 = 2;
    public static final int resId63 = 26;
    public static final int resId64 = 5;
    public static final int resId65 = 42;
    public static final int resId66 = 29;
    public static final int resId67 = 11;
    public static final int resId68 = 1;
    public static final int resId69 = 0;
    public static final int resId70 = 3;
    public static final int resId71 = 1;
    public static final int resId72 = 5;
    public static final int resId73 = 32;
    /**
     * Index 16 is the last slot of the 17-entry arrays idArray09 and idArray13.
     */
    public static final int resId74 = 16;
    public static final int resId75 = 13;
    public static final int resId76 = 0;
    public static final int resId77 = 22;
    public static final int resId78 = 5;
    public static final int resId79 = 5;
    public static final int resId80 = 30;
    public static final int resId81 = 57;
    public static final int resId82 = 7;
    public static final int resId83 = 10;
    public static final int resId84 = 8;
    public static final int resId85 = 9;
    public static final int resId86 = 2;
    public static final int resId87 = 4;
    public static final int resId88 = 39;
    public static final int resId89 = 0;
    public static final int resId90 = 14;
    public static final int resId91 = 48;
    public static final int resId92 = 51;
    public static final int resId93 = 36;
    public static final int resId94 = 11;
    public static final int resId95 = 0;
    public static final int resId96 = 3;
    public static final int resId97 = 1;
    public static final int resId98 = 10;
    public static final int resId99 = 8;
    public static final int resId100 = 20;
    public static final int resId101 = 22;
    public static final int resId102 = 11;
    public static final int resId103 = 6;
    public static final int resId104 = 6;
    public static final int resId105 = 0;
    /**
     * At 61 this is the largest index in the class and the last slot of idArray39, whose 62
     * entries give indices 0 to 61; any larger value would exceed every array here.
     */
    public static final int resId106 = 61;
    public static final int resId107 = 2;
    public static final int resId108 = 0;
    public static final int resId109 = 6;
    public static final int resId110 = 5;
    public static final int resId111 = 30;
    public static final int resId112 = 0;
    public static final int resId113 = 27;
    public static final int resId114 = 8;
    public static final int resId115 = 0;
    public static final int resId116 = 56;
    public static final int resId117 = 11;
    public static final int resId118 = 20;
    public static final int resId119 = 2;
    public static final int resId120 = 12;
    public static final int resId121 = 1;
    public static final int resId122 = 15;
    public static final int resId123 = 17;
    public static final int resId124 = 11;
    public static final int resId125 = 35;
    public static final int resId126 = 25;
    public static final int resId127 = 41;
    public static final int resId128 = 4;
    public static final int resId129 = 14;
    public static final int resId130 = 13;
    public static final int resId131 = 0;
    public static final int resId132 = 54;
    public static final int resId133 = 1;
    public static final int resId134 = 7;
    public static final int resId135 = 21;
    public static final int resId136 = 4;
    public static final int resId137 = 3;
    public static final int resId138 = 14;
    public static final int resId139 = 60;
    public static final int resId140 = 0;
    public static final int resId141 = 7;
    public static final int resId142 = 9;
    public static final int resId143 = 8;
    public static final int resId144 = 59;
    public static final int resId145 = 8;
    public static final int resId146 = 1;
    public static final int resId147 = 11;
    public static final int resId148 = 14;
    public static final int resId149 = 1;
    public static final int resId150 = 7;
    public static final int resId151 = 2;
    public static final int resId152 = 7;
    public static final int resId153 = 58;
    public static final int resId154 = 5;
    public static final int resId155 = 2;
    public static final int resId156 = 6;
    public static final int resId157 = 16;
    public static final int resId158 = 28;
    public static final int resId159 = 12;
    public static final int resId160 = 2;
    public static final int resId161 = 17;
    public static final int resId162 = 3;
    public static final int resId163 = 5;
    public static final int resId164 = 8;
    public static final int resId165 = 16;
    public static final int resId166 = 17;
    public static final int resId167 = 4;
    public static final int resId168 = 2;
    public static final int resId169 = 36;
    public static final int resId170 = 6;
    public static final int resId171 = 5;
    public static final int resId172 = 7;
    public static final int resId173 = 3;
    public static final int resId174 = 17;
    public static final int resId175 = 2;
    public static final int resId176 = 4;
    public static final int resId177 = 31;
    public static final int resId178 = 4;
    public static final int resId179 = 3;
    public static final int resId180 = 1;
    public static final int resId181 = 1;
    public static final int resId182 = 1;
    public static final int resId183 = 0;
    public static final int resId184 = 7;
    public static final int resId185 = 5;
    public static final int resId186 = 4;
    public static final int resId187 = 2;
    public static final int resId188 = 2;
    public static final int resId189 = 11;
    public static final int resId190 = 5;
    public static final int resId191 = 13;
    public static final int resId192 = 8;
    public static final int resId193 = 17;
    public static final int resId194 = 19;
    public static final int resId195 = 10;
    public static final int resId196 = 0;
    public static final int resId197 = 1;
    public static final int resId198 = 4;
    public static final int resId199 = 1;
    public static final int resId200 = 7;
    public static final int resId201 = 4;
    public static final int resId202 = 5;
    public static final int resId203 = 0;
    public static final int resId204 = 12;
    public static final int resId205 = 10;
    public static final int resId206 = 0;
    public static final int resId207 = 0;
    public static final int resId208 = 9;
    public static final int resId209 = 1;
    public static final int resId210 = 15;
    public static final int resId211 = 6;
    public static final int resId212 = 10;
    public static final int resId213 = 12;
    public static final int resId214 = 4;
    public static final int resId215 = 0;
    public static final int resId216 = 4;
    public static final int resId217 = 2;
    public static final int resId218 = 7;
    public static final int resId219 = 7;
    public static final int resId220 = 3;
    public static final int resId221 = 27;
    public static final int resId222 = 0;
    public static final int resId223 = 0;
    public static final int resId224 = 9;
    public static final int resId225 = 0;
    public static final int resId226 = 1;
    public static final int resId227 = 39;
    public static final int resId228 = 9;
    public static final int resId229 = 5;
    public static final int resId230 = 5;
    public static final int resId231 = 6;
    public static final int resId232 = 18;
    public static final int resId233 = 15;
    public static final int resId234 = 5;
    public static final int resId235 = 38;
    public static final int resId236 = 0;
    public static final int resId237 = 19;
    public static final int resId238 = 23;
    public static final int resId239 = 1;
    public static final int resId240 = 2;
    public static final int resId241 = 8;
    public static final int resId242 = 15;
    public static final int resId243 = 5;
    public static final int resId244 = 2;
    public static final int resId245 = 8;
    public static final int resId246 = 23;
    public static final int resId247 = 6;
    public static final int resId248 = 0;
    public static final int resId249 = 3;
    public static final int resId250 = 24;
    public static final int resId251 = 16;
    public static final int resId252 = 32;
    public static final int resId253 = 1;
    public static final int resId254 = 43;
    public static final int resId255 = 8;
    public static final int resId256 = 4;
    public static final int resId257 = 21;
    public static final int resId258 = 0;
    public static final int resId259 = 4;
    public static final int resId260 = 1;
    public static final int resId261 = 3;
    public static final int resId262 = 6;
    public static final int resId263 = 18;
    public static final int resId264 = 3;
    public static final int resId265 = 13;
    public static final int resId266 = 6;
    public static final int resId267 = 13;
    public static final int resId268 = 13;
    public static final int resId269 = 18;
    public static final int resId270 = 8;
    public static final int resId271 = 0;
    public static final int resId272 = 8;
    public static final int resId273 = 3;
    public static final int resId274 = 14;
    public static final int resId275 = 35;
    public static final int resId276 = 1;
    public static final int resId277 = 9;
    public static final int resId278 = 3;
    public static final int resId279 = 0;
    public static final int resId280 = 1;
    public static final int resId281 = 12;
    public static final int resId282 = 16;
    public static final int resId283 = 6;
    public static final int resId284 = 12;
    public static final int resId285 = 1;
    public static final int resId286 = 0;
    public static final int resId287 = 10;
    public static final int resId288 = 0;
    public static final int resId289 = 6;
    public static final int resId290 = 5;
    public static final int resId291 = 40;
    public static final int resId292 = 16;
    public static final int resId293 = 9;
    public static final int resId294 = 1;
    public static final int resId295 = 8;
    public static final int resId296 = 24;
    public static final int resId297 = 2;
    public static final int resId298 = 4;
    public static final int resId299 = 20;
    public static final int resId300 = 4;
    public static final int resId301 = 0;
    public static final int resId302 = 0;
    public static final int resId303 = 14;
    public static final int resId304 = 15;
    public static final int resId305 = 3;
    public static final int resId306 = 7;
    public static final int resId307 = 2;
    /**
     * Index 50 lies beyond the 41 entries of idArray07, so idArray39 is the only array it fits.
     */
    public static final int resId308 = 50;
    public static final int resId309 = 11;
    public static final int resId310 = 0;
    public static final int resId311 = 0;
    public static final int resId312 = 11;
    public static final int resId313 = 2;
    public static final int resId314 = 7;
    public static final int resId315 = 44;
    public static final int resId316 = 19;
    public static final int resId317 = 46;
    public static final int resId318 = 2;
    public static final int resId319 = 10;
    public static final int resId320 = 2;
    public static final int resId321 = 45;
    public static final int resId322 = 14;
    public static final int resId323 = 2;
    public static final int resId324 = 10;
    public static final int resId325 = 10;
    public static final int resId326 = 0;
    public static final int resId327 = 3;
    public static final int resId328 = 1;
    public static final int resId329 = 15;
    public static final int resId330 = 5;
    public static final int resId331 = 4;
    public static final int resId332 = 1;
    public static final int resId333 = 5;
    public static final int resId334 = 7;
    public static final int resId335 = 9;
    public static final int resId336 = 3;
    public static final int resId337 = 2;
    public static final int resId338 = 12;
    public static final int resId339 = 9;
    public static final int resId340 = 1;
    public static final int resId341 = 15;
    public static final int resId342 = 3;
    public static final int resId343 = 18;
    public static final int resId344 = 0;
    public static final int resId345 = 10;
    public static final int resId346 = 1;
    public static final int resId347 = 1;
    public static final int resId348 = 31;
    public static final int resId349 = 22;
    public static final int resId350 = 33;
    public static final int resId351 = 6;
    public static final int resId352 = 20;
    public static final int resId353 = 1;
    public static final int resId354 = 49;
    public static final int resId355 = 3;
    public static final int resId356 = 26;
    public static final int resId357 = 1;
    public static final int resId358 = 37;
    public static final int resId359 = 7;
    public static final int resId360 = 28;
    public static final int resId361 = 3;
    public static final int resId362 = 3;
    public static final int resId363 = 23;
    public static final int resId364 = 7;
    public static final int resId365 = 0;
    public static final int resId366 = 2;
    public static final int resId367 = 9;
    public static final int resId368 = 6;
    public static final int resId369 = 2;
    public static final int resId370 = 0;
    /**
     * Index 24 is the last slot of idArray36 and also fits idArray07 and idArray39.
     */
    public static final int resId371 = 24;
    public static final int resId372 = 11;
    public static final int resId373 = 16;
    public static final int resId374 = 13;
    public static final int resId375 = 4;
    /**
     * Index 33 needs at least 34 entries, which only idArray07 and idArray39 have.
     */
    public static final int resId376 = 33;
    public static final int resId377 = 1;
    public static final int resId378 = 0;
    public static final int resId379 = 0;
    public static final int resId380 = 9;
    public static final int resId381 = 9;
    /**
     * Index 5 needs an array of six or more entries, which rules out the arrays of one to five
     * entries.
     */
    public static final int resId382 = 5;
    /**
     * Two consecutive values, so only indices 0 and 1 are valid.
     */
    public static final int[] idArray01 = { 2130903541, 2130903542 };
    /**
     * Seven entries, all in the upper range near two billion.
     */
    public static final int[] idArray02 = { 2130903100, 2130903110, 2130903112, 2130903424, 2130903588, 2130903621,
            2130903877 };
    /**
     * Eleven entries. The last three equal idArray17 in the same order, so positions 8, 9 and 10
     * here hold the values at 0, 1 and 2 there.
     */
    public static final int[] idArray03 = { 2130903108, 2130903325, 2130903355, 2130903356, 2130903357, 2130903358,
            2130903359, 2130903417, 2130903632, 2130903634, 2130903635 };
    /**
     * Twelve entries. Its first two values, 2130903108 and 2130903325, are also the first two of
     * idArray03.
     */
    public static final int[] idArray04 = { 2130903108, 2130903325, 2130903448, 2130903451, 2130903453, 2130903454,
            2130903457, 2130903469, 2130903470, 2130903471, 2130903476, 2130903596 };
    public static final int[] idArray05 = { 16843840, 2130903108, 2130903121, 2130903122, 2130903123, 2130903124,
            2130903125, 2130903127, 2130903128, 2130903129, 2130903402, 2130903698, 2130903701 };
    public static final int[] idArray06 = { 16843071, 16843072, 2130903161, 2130903162, 2130903163, 2130903165,
            2130903166, 2130903167, 2130903248, 2130903249, 2130903250, 2130903251, 2130903252 };
    /**
     * Forty-one entries, indices 0 to 40: six smaller values followed by 35 larger ones. It is the
     * second longest array in the class.
     */
    public static final int[] idArray07 = { 16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903173,
            2130903174, 2130903175, 2130903176, 2130903178, 2130903179, 2130903180, 2130903182, 2130903183,
            2130903184, 2130903185, 2130903186, 2130903187, 2130903188, 2130903193, 2130903194, 2130903195,
            2130903197, 2130903200, 2130903201, 2130903202, 2130903203, 2130903204, 2130903205, 2130903206,
            2130903336, 2130903415, 2130903427, 2130903431, 2130903683, 2130903698, 2130903701, 2130903705,
            2130903811, 2130903815 };
    public static final int[] idArray08 = { 2130903172, 2130903189, 2130903190, 2130903191, 2130903697, 2130903711,
            2130903712 };
    /**
     * Seventeen entries, all in the upper range.
     */
    public static final int[] idArray09 = { 2130903210, 2130903211, 2130903253, 2130903346, 2130903347, 2130903348,
            2130903349, 2130903350, 2130903351, 2130903352, 2130903591, 2130903687, 2130903689, 2130903739,
            2130903833, 2130903834, 2130903848 };
    public static final int[] idArray10 = { 2130903485, 2130903486 };
    /**
     * Five entries; the value 2130903325 also sits at index 1 of idArray03 and idArray04.
     */
    public static final int[] idArray11 = { 2130903325, 2130903353, 2130903415, 2130903705, 2130903709 };
    /**
     * Two entries; idArray14 holds only the first of them.
     */
    public static final int[] idArray12 = { 2130903119, 2130903120 };
    public static final int[] idArray13 = { 16842766, 2130903108, 2130903109, 2130903130, 2130903325, 2130903336,
            2130903360, 2130903361, 2130903415, 2130903425, 2130903590, 2130903667, 2130903683, 2130903698,
            2130903701, 2130903705, 2130903874 };
    /**
     * A one-entry array, so only index 0 is valid. Its value equals idArray12[0].
     */
    public static final int[] idArray14 = { 2130903119 };
    public static final int[] idArray15 = { 2130903465, 2130903547 };
    /**
     * Three entries: two smaller values before one larger value.
     */
    public static final int[] idArray16 = { 16843017, 16843264, 2130903399 };
    /**
     * The same three values as the tail of idArray03, in the same order.
     */
    public static final int[] idArray17 = { 2130903632, 2130903634, 2130903635 };
    public static final int[] idArray18 = { 16843296 };
    /**
     * Twenty-one entries. Positions 1 to 4 hold the four consecutive values that also open
     * idArray21.
     */
    public static final int[] idArray19 = { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903108,
            2130903109, 2130903262, 2130903325, 2130903426, 2130903428, 2130903429, 2130903430, 2130903432,
            2130903433, 2130903683, 2130903698, 2130903701, 2130903740, 2130903741 };
    public static final int[] idArray20 = { 2130903171, 2130903697, 2130903712 };
    /**
     * Nine entries, so indices 0 to 8; the single smaller value comes first.
     */
    public static final int[] shortAttrIds = { 16843277, 2130903286, 2130903287, 2130903288, 2130903289, 2130903673,
            2130903897, 2130903898, 2130903899 };
    public static final int[] idArray21 = { 16843191, 16843192, 16843193, 16843194, 2130903449, 2130903458,
            2130903459, 2130903466, 2130903467, 2130903471 };
    /**
     * Ten entries: one smaller value, then nine larger ones.
     */
    public static final int[] idArray22 = { 16843237, 2130903164, 2130903173, 2130903175, 2130903683, 2130903698,
            2130903701, 2130903734, 2130903740, 2130903741 };
    /**
     * Same two values as idArray24, but a separate array object. An == test between the two is
     * false, Arrays.equals is true, and a write into one leaves the other unchanged.
     */
    public static final int[] idArray23 = { 2130903159, 2130903875 };
    public static final int[] idArray24 = { 2130903159, 2130903875 };
    /**
     * Holds the same two values that open idArray32.
     */
    public static final int[] idArray25 = { 2130903698, 2130903701 };
    /**
     * Its two values are the last two of idArray27, so index i here matches index i + 1 there.
     */
    public static final int[] idArray26 = { 16844159, 2130903546 };
    public static final int[] idArray27 = { 16842804, 16844159, 2130903546 };
    /**
     * Twenty-one entries: three smaller values followed by eighteen larger ones.
     */
    public static final int[] idArray28 = { 16842964, 16842973, 16843039, 2130903325, 2130903409, 2130903448,
            2130903450, 2130903452, 2130903453, 2130903454, 2130903455, 2130903458, 2130903459, 2130903460,
            2130903461, 2130903462, 2130903463, 2130903464, 2130903468, 2130903471, 2130903596 };
    public static final int[] idArray29 = { 2130903444 };
    public static final int[] idArray30 = { 2130903126 };
    /**
     * Ten values from 2130903257 to 2130903267, with 2130903262 absent; indices 0 to 9.
     */
    public static final int[] idArray31 = { 2130903257, 2130903258, 2130903259, 2130903260, 2130903261, 2130903263,
            2130903264, 2130903265, 2130903266, 2130903267 };
    public static final int[] idArray32 = { 2130903698, 2130903701, 2130903740, 2130903741 };
    /**
     * Nineteen entries, indices 0 to 18: five smaller values, then fourteen larger ones.
     */
    public static final int[] idArray33 = { 16842766, 16842788, 16843078, 16843486, 16843487, 2130903407, 2130903408,
            2130903474, 2130903475, 2130903819, 2130903820, 2130903821, 2130903825, 2130903826, 2130903827,
            2130903859, 2130903860, 2130903861, 2130903862 };
    /**
     * Eight entries, the same length as mainAttrIds; one smaller value leads.
     */
    public static final int[] layoutAttrIds = { 16843039, 2130903072, 2130903084, 2130903105, 2130903108, 2130903109,
            2130903325, 2130903586 };
    /**
     * One entry, equal to the value at index 1 of both idArray23 and idArray24.
     */
    public static final int[] idArray34 = { 2130903875 };
    public static final int[] idArray35 = { 16842754, 16842994, 16843087 };
    /**
     * Twenty-five entries. They are 22 consecutive values from 2130903756 to 2130903777, then
     * 2130903779 to 2130903781, with 2130903778 absent.
     */
    public static final int[] idArray36 = { 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761,
            2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769,
            2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903776, 2130903777,
            2130903779, 2130903780, 2130903781 };
    /**
     * Sixteen entries: twelve smaller values followed by four larger ones.
     */
    public static final int[] idArray37 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130903389, 2130903397, 2130903786, 2130903814 };
    public static final int[] idArray38 = { 2130903812 };
    /**
     * Sixty-two entries, indices 0 to 61, making it the longest array and the only one that every
     * index constant fits. Its largest value, like every literal here, stays below
     * Integer.MAX_VALUE (2147483647), so none is negative.
     */
    public static final int[] idArray39 = { 16842766, 16842906, 16843088, 2130903136, 2130903137, 2130903138,
            2130903139, 2130903140, 2130903141, 2130903142, 2130903143, 2130903144, 2130903145, 2130903146,
            2130903268, 2130903269, 2130903270, 2130903271, 2130903272, 2130903273, 2130903328, 2130903329,
            2130903330, 2130903331, 2130903332, 2130903333, 2130903337, 2130903338, 2130903339, 2130903340,
            2130903341, 2130903342, 2130903343, 2130903411, 2130903412, 2130903413, 2130903414, 2130903418,
            2130903419, 2130903420, 2130903421, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645,
            2130903655, 2130903656, 2130903657, 2130903663, 2130903664, 2130903665, 2130903698, 2130903701,
            2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903748, 2130903749, 2130903750 };
    /**
     * Three entries: one smaller value, then two consecutive larger ones.
     */
    public static final int[] idArray40 = { 16842804, 2130903334, 2130903335 };
    /**
     * Seven entries. Only the last one, at index 6, is in the upper range.
     */
    public static final int[] idArray41 = { 16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903108 };
}
