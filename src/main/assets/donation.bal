Label ppicon - 10 0 260 30 Elija su donativo
ScrollView scrollview1 - 0 30 280 240
Button d1 scrollview1 10 0 240 50 Donativo 1
Button d3 scrollview1 10 60 240 50 Donativo 3
Button d4 scrollview1 10 120 240 50 Donativo 4
Button dp scrollview1 10 180 240 50 PayPal
